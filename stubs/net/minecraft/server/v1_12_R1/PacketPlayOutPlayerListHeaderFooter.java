/* Stand-in for the Minecraft server (NMS v1_12_R1, Minecraft 1.12.2): shows the tab list's header (a) and footer (b). */
package net.minecraft.server.v1_12_R1;

import net.minecraft.server.Packet;
import org.bukkit.entity.Player;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
	private IChatBaseComponent a;
	private IChatBaseComponent b;

	@Override
	public void show(Player player) {
		player.show("header", a.getText());
		player.show("footer", b.getText());
	}
}
