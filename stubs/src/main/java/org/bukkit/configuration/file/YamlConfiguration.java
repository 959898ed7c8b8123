/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** The YAML work is SnakeYAML's. */
public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration defaults;

	/** A missing or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.isFile()) {
			return new YamlConfiguration();
		}
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			Bukkit.getLogger().severe("Cannot load " + file + ": " + e);
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			Object data = new Yaml().load(reader);
			// A document whose top level is not a map leaves the configuration empty without any
			// log line, while Bukkit logs it as an invalid configuration.
			if (data instanceof Map) {
				copy((Map<?, ?>) data, config.map);
			}
		} catch (RuntimeException e) {
			Bukkit.getLogger().severe("Cannot load configuration: " + e);
		}
		return config;
	}

	public void setDefaults(YamlConfiguration defaults) {
		this.defaults = defaults;
	}

	/** Falls back to the defaults. */
	@Override
	public Object get(String path) {
		Object value = super.get(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/** Creates missing folders. */
	@Override
	public void save(File file) throws IOException {
		if (options().copyDefaults && defaults != null) {
			copy(defaults.map, map);
		}
		File folder = file.getAbsoluteFile().getParentFile();
		folder.mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(map, writer);
		}
	}

	/** Copies what "to" lacks, turning every key into a string as paths need. */
	@SuppressWarnings("unchecked")
	private static void copy(Map<?, ?> from, Map<String, Object> to) {
		for (Map.Entry<?, ?> entry : from.entrySet()) {
			String key = String.valueOf(entry.getKey());
			if (entry.getValue() instanceof Map) {
				if (!(to.get(key) instanceof Map)) {
					to.put(key, new LinkedHashMap<String, Object>());
				}
				copy((Map<?, ?>) entry.getValue(), (Map<String, Object>) to.get(key));
			} else if (!to.containsKey(key)) {
				to.put(key, entry.getValue());
			}
		}
	}
}
