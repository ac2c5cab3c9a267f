/* Stand-in for the Minecraft server (NMS v1_11_R1, Minecraft 1.11): shows a title or a subtitle. */
package net.minecraft.server.v1_11_R1;

public class PacketPlayOutTitle extends net.minecraft.server.PacketPlayOutTitle {
	public enum EnumTitleAction { TITLE, SUBTITLE }

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		super(action, (ChatComponentText) text);
	}
}
