/* Stand-in for the Minecraft server (Bukkit API): what a loaded plugin gets from the server. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.CraftServer;

public abstract class JavaPlugin {
	private CraftServer server;
	private File dataFolder;
	private FileConfiguration config;
	private final Logger logger = Logger.getAnonymousLogger();

	/** Called by the server that loads the plugin, before onEnable. */
	public final void init(final CraftServer server, final String name, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) { server.out.println("[" + name + "] " + record.getLevel() + ": " + record.getMessage()); }

			@Override
			public void flush() {}

			@Override
			public void close() {}
		});
	}

	public void onEnable() {}

	public void onDisable() {}

	/** config.yml of the data folder, read at the first call. */
	public FileConfiguration getConfig() {
		// This stub reads only the data folder's file, unlike Bukkit, which also takes defaults
		// from the config.yml inside the plugin jar.
		if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	public File getDataFolder() { return dataFolder; }

	public CraftServer getServer() { return server; }

	public Logger getLogger() { return logger; }

	public Command getCommand(String name) { return server.getCommand(name); }

	/**
	 * This stub casts the server's one plugin to the type, unlike Bukkit, which looks the plugin
	 * up by its class.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(Bukkit.getServer().getPlugin()); }
}
