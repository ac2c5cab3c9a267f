/* Stand-in for the Minecraft server (Bukkit API, 1.8 to 1.12 names): the materials the plugin names. */
package org.bukkit;

public enum Material {
	WOOL, LAVA_BUCKET, PAPER, ANVIL, SKULL_ITEM;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException unknown) {
			return null;
		}
	}
}
