/* Stand-in for the Minecraft server (NMS v1_11_R1, Minecraft 1.11): a chat component. */
package net.minecraft.server.v1_11_R1;

public interface IChatBaseComponent {
	String getText();

	class ChatSerializer {
		public static IChatBaseComponent a(String json) { return new ChatComponentText(ChatComponentText.fromJson(json)); }
	}
}
