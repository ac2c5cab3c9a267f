/* Stand-in for the Minecraft server (NMS v1_8_R3, Minecraft 1.8.8): a chat component. */
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
	String getText();

	class ChatSerializer {
		public static IChatBaseComponent a(String json) { return new ChatComponentText(ChatComponentText.fromJson(json)); }
	}
}
