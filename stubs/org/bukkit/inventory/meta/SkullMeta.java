/* Stand-in for the Minecraft server (Bukkit API): a player head, which knows its owner's name. */
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {
	private String owner;

	/**
	 * Unlike Bukkit, which clears the owner, a null player throws here.
	 */
	public void setOwningPlayer(Player player) { owner = player.getName(); }

	public String getOwner() { return owner; }
}
