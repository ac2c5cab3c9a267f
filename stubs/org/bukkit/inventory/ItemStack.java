/* Stand-in for the Minecraft server (Bukkit API, 1.8 to 1.12: a data value beside the material). */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private final short data;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.data = data;
		this.meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public ItemMeta getItemMeta() { return meta; }

	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	@Override
	public String toString() { return type + ":" + data + " " + meta.getDisplayName(); }
}
