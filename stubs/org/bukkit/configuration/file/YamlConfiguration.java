/* Stand-in for the Minecraft server (Bukkit API): a YAML file, read by org.bspfsystems.yamlconfiguration. */
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {
	private YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) { super(yaml); }

	/** The file's values; a file that does not exist yet gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		return new YamlConfiguration(file.exists()
				? org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file)
				: new org.bspfsystems.yamlconfiguration.file.YamlConfiguration());
	}
}
