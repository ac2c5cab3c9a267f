/* Stand-in for the Minecraft server (NMS v1_12_R1, Minecraft 1.12.2): a chat component. */
package net.minecraft.server.v1_12_R1;

public interface IChatBaseComponent {
	String getText();

	class ChatSerializer {
		public static IChatBaseComponent a(String json) { return new ChatComponentText(ChatComponentText.fromJson(json)); }
	}
}
