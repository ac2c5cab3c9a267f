/* Stand-in for the Minecraft server (NMS v1_12_R1, Minecraft 1.12.2): shows a title or a subtitle. */
package net.minecraft.server.v1_12_R1;

import net.minecraft.server.Packet;
import org.bukkit.entity.Player;

public class PacketPlayOutTitle implements Packet {
	public enum EnumTitleAction { TITLE, SUBTITLE }

	private final EnumTitleAction a;
	private final IChatBaseComponent b;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this.a = action;
		this.b = text;
	}

	@Override
	public void show(Player player) { player.show(a.name().toLowerCase(), b.getText()); }
}
