/* Stand-in for the Minecraft server (NMS v1_8_R3, Minecraft 1.8.8). */
package net.minecraft.server.v1_8_R3;

public class ChatComponentText extends net.minecraft.server.ChatComponentText implements IChatBaseComponent {
	public ChatComponentText(String text) { super(text); }
}
