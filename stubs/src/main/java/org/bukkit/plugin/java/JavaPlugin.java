/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	CraftServer server;
	PluginDescriptionFile description;
	URLClassLoader classLoader;
	File dataFolder;
	private YamlConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Reads a map shared by all plugins, without Bukkit's check that the command belongs to this
	 * plugin.
	 */
	public PluginCommand getCommand(String name) {
		return server.commands.get(name.toLowerCase());
	}

	/** config.yml of the data folder, with the jar's config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			URL defaults = classLoader.findResource("config.yml");
			if (defaults != null) {
				try (Reader reader = new InputStreamReader(defaults.openStream(), StandardCharsets.UTF_8)) {
					config.setDefaults(YamlConfiguration.loadConfiguration(reader));
				} catch (IOException e) {
					Bukkit.getLogger().severe("Cannot read the default config.yml: " + e);
				}
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			Bukkit.getLogger().severe("Cannot save config.yml: " + e);
		}
	}
}
