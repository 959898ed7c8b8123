/*
 * Plugin entry point; when enabled it only logs one line to the server logger.
 */
package me.pelvera.me.winterguardian.easyscoreboards;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class ScoreboardAPI extends JavaPlugin {

	public void onEnable() {
		Bukkit.getLogger().info("EasyScoreboards have been loaded correctly.");
	}
}
