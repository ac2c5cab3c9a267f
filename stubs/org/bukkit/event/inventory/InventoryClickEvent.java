/* Stand-in for the Minecraft server (Bukkit API): a click on a slot of the inventory a player has open. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Inventory getClickedInventory() { return inventory; }

	public int getSlot() { return slot; }

	/**
	 * Same as getSlot here, while Bukkit numbers raw slots across both inventories.
	 */
	public int getRawSlot() { return slot; }

	public ItemStack getCurrentItem() { return inventory.getItem(slot); }

	public Player getWhoClicked() { return whoClicked; }
}
