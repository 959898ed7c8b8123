/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPluginLoader {

	private final CraftServer server;

	public JavaPluginLoader(CraftServer server) {
		this.server = server;
	}

	/**
	 * Loads a plugin jar, or a folder of classes, as the server does: plugin.yml, its main class in
	 * a class loader of its own, its data folder plugins/NAME and its commands.
	 */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			throw new IllegalArgumentException(file + " has no plugin.yml");
		}
		PluginDescriptionFile description;
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
		plugin.server = server;
		plugin.description = description;
		plugin.classLoader = loader;
		plugin.dataFolder = new File("plugins", description.getName());
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			server.commands.put(command.getKey().toLowerCase(), new PluginCommand(usage == null ? null : usage.toString()));
		}
		return plugin;
	}
}
