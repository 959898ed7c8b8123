/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {

	private final FileConfigurationOptions options = new FileConfigurationOptions();

	protected FileConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/**
	 * Abstract here, while Bukkit's FileConfiguration implements save itself by writing the text
	 * from saveToString.
	 */
	public abstract void save(File file) throws IOException;
}
