/* Stand-in for the Minecraft server (Bukkit API): a titled row of slots. */
package org.bukkit.inventory;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName() { return title; }

	public ItemStack getItem(int slot) { return slot >= 0 && slot < items.length ? items[slot] : null; }

	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	/** Puts the item in the first empty slot. */
	public void addItem(ItemStack item) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) {
				items[slot] = item;
				return;
			}
		}
	}

	/** Its title, and each slot that holds an item: material, data value and name. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title);
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) text.append(" | ").append(slot).append(' ').append(items[slot]);
		}
		return text.toString();
	}
}
