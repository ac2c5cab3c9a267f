/* Stand-in for the Minecraft server (NMS v1_12_R1, Minecraft 1.12.2). */
package net.minecraft.server.v1_12_R1;

public class ChatComponentText extends net.minecraft.server.ChatComponentText implements IChatBaseComponent {
	public ChatComponentText(String text) { super(text); }
}
