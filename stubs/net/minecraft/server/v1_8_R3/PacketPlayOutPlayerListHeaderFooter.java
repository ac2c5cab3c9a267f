/* Stand-in for the Minecraft server (NMS v1_8_R3, Minecraft 1.8.8): the tab list's header (a) and footer (b). */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter extends net.minecraft.server.PacketPlayOutPlayerListHeaderFooter {
	private IChatBaseComponent a;
	private IChatBaseComponent b;
}
