/* Stand-in for the Minecraft server (Bukkit API): the static gate to the server that runs. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
	private static CraftServer server;

	public static CraftServer getServer() { return server; }

	public static void setServer(CraftServer running) { server = running; }

	public static CraftServer getPluginManager() { return server; }

	public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static Inventory createInventory(Object owner, InventoryType type, String title) { return new Inventory(type.size, title); }

	/**
	 * This stub does not check that size is a multiple of 9, unlike Bukkit, which throws.
	 */
	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
