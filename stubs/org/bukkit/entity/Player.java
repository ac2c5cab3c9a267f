/* Stand-in for the Minecraft server (Bukkit API): a player on the stand-in server, who is shown each thing on its console. */
package org.bukkit.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final CraftServer server;
	private final String name;
	private final Map<String, String> shown = new HashMap<String, String>();
	// set by the console (op, perm), a test (health) and the server (join, the inventory open now)
	public boolean op;
	public double health = 20;
	public boolean playedBefore;
	public final Set<String> permissions = new HashSet<String>();
	public Inventory open;

	public Player(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() { return name; }

	@Override
	public void sendMessage(String message) { server.out.println("[" + name + "] " + message); }

	/** Ops hold every node that no plugin declares, as on Bukkit. */
	public boolean hasPermission(String node) { return op || permissions.contains(node); }

	public boolean isOp() { return op; }

	public boolean hasPlayedBefore() { return playedBefore; }

	public void openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("opens " + inventory);
	}

	/**
	 * Fires no InventoryCloseEvent, unlike Bukkit.
	 */
	public void closeInventory() { open = null; }

	public double getHealth() { return health; }

	/**
	 * Always 20 here, while Bukkit gives the player's hunger.
	 */
	public int getFoodLevel() { return 20; }

	/** The title, subtitle, tab list header or footer that a packet shows: printed when it changes. */
	public void show(String what, String text) {
		if (!text.equals(shown.put(what, text))) sendMessage(what + ": " + text);
	}
}
