/* Stand-in for the Minecraft server (NMS, shared by v1_8_R3, v1_11_R1 and v1_12_R1): a chat component's text. */
package net.minecraft.server;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class ChatComponentText {
	private final String text;

	public ChatComponentText(String text) { this.text = text; }

	public String getText() { return text; }

	/** The "text" of a chat component's JSON (YAML reads JSON). */
	public static String fromJson(String json) { return String.valueOf(((Map<?, ?>) new Yaml().load(json)).get("text")); }
}
