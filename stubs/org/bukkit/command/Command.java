/* Stand-in for the Minecraft server (Bukkit API): a command of plugin.yml and the executor set for it. */
package org.bukkit.command;

public class Command {
	private final String name;
	private CommandExecutor executor;

	public Command(String name) { this.name = name; }

	public String getName() { return name; }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public void execute(CommandSender sender, String label, String[] args) {
		if (executor != null) executor.onCommand(sender, this, label, args);
	}
}
