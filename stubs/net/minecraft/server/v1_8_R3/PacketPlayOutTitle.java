/* Stand-in for the Minecraft server (NMS v1_8_R3, Minecraft 1.8.8): shows a title or a subtitle. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle extends net.minecraft.server.PacketPlayOutTitle {
	public enum EnumTitleAction { TITLE, SUBTITLE }

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		super(action, (ChatComponentText) text);
	}
}
