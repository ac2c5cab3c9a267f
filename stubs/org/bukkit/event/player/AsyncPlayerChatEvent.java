/* Stand-in for the Minecraft server (Bukkit API): a chat line, its text and who will read it. */
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class AsyncPlayerChatEvent extends Event {
	private final Player player;
	private String message;
	private final Set<Player> recipients;

	public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients) {
		this.player = player;
		this.message = message;
		this.recipients = recipients;
	}

	public Player getPlayer() { return player; }

	public String getMessage() { return message; }

	public void setMessage(String message) { this.message = message; }

	public Set<Player> getRecipients() { return recipients; }
}
