/* Stand-in for the Minecraft server (NMS v1_12_R1, Minecraft 1.12.2): the tab list's header (a) and footer (b). */
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutPlayerListHeaderFooter extends net.minecraft.server.PacketPlayOutPlayerListHeaderFooter {
	private IChatBaseComponent a;
	private IChatBaseComponent b;
}
