/* Stand-in for the Minecraft server (NMS, shared by v1_8_R3, v1_11_R1 and v1_12_R1): shows a title or a subtitle. */
package net.minecraft.server;

import org.bukkit.entity.Player;

public class PacketPlayOutTitle implements Packet {
	private final String what;
	private final String text;

	public PacketPlayOutTitle(Enum<?> action, ChatComponentText text) {
		this.what = action.name().toLowerCase();
		this.text = text.getText();
	}

	@Override
	public void show(Player player) { player.show(what, text); }
}
