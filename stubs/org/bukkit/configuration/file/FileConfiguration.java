/* Stand-in for the Minecraft server (Bukkit API): hands every call on to org.bspfsystems.yamlconfiguration, which keeps Bukkit's rules. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

public class FileConfiguration {
	private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

	FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) { this.yaml = yaml; }

	public FileConfiguration options() { return this; }

	public FileConfiguration copyDefaults(boolean copy) {
		yaml.getOptions().setCopyDefaults(copy);
		return this;
	}

	public void addDefault(String path, Object value) { yaml.addDefault(path, value); }

	public void set(String path, Object value) { yaml.set(path, value); }

	public String getString(String path) { return yaml.getString(path); }

	public boolean getBoolean(String path) { return yaml.getBoolean(path); }

	public int getInt(String path) { return yaml.getInt(path); }

	public List<String> getStringList(String path) { return yaml.getStringList(path); }

	public ConfigurationSection getConfigurationSection(String path) { return yaml.getConfigurationSection(path); }

	/** Writes the file, creating its missing folders as Bukkit does. */
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		yaml.save(file);
	}
}
