/* Stand-in for the Minecraft server (Bukkit API): a task that the server runs at its tick. */
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private long next;
	private long period;
	private boolean cancelled;

	/** First run after delay ticks (the next tick at the soonest), then every period ticks. */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.next = plugin.getServer().currentTick + Math.max(1, delay);
		this.period = period;
		plugin.getServer().tasks.add(this);
	}

	public void runTaskLater(JavaPlugin plugin, long delay) { runTaskTimer(plugin, delay, 0); }

	public void cancel() { cancelled = true; }

	public boolean isCancelled() { return cancelled; }

	/** Runs the task if this tick is its turn; a task with no period runs once. */
	public void tick(long now) {
		if (cancelled || now != next) return;
		if (period > 0) next += period;
		else cancelled = true;
		run();
	}
}
