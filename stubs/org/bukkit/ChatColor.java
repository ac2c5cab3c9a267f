/* Stand-in for the Minecraft server (Bukkit API): the chat colours the plugin names, and & codes. */
package org.bukkit;

public enum ChatColor {
	/**
	 * Only four colours, while Bukkit's ChatColor has every colour and format.
	 */
	DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5');

	private static final String CODES = "0123456789abcdefklmnor";
	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }

	/** Turns each alternate character that stands before a colour or format code into the section sign. */
	public static String translateAlternateColorCodes(char alternate, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i + 1 < chars.length; i++) {
			char next = Character.toLowerCase(chars[i + 1]);
			if (chars[i] == alternate && CODES.indexOf(next) >= 0) {
				chars[i] = '\u00a7';
				chars[i + 1] = next;
			}
		}
		return new String(chars);
	}
}
