/*
 * Gates block breaking on a per-player build flag in PlayerMem.yml, which is reread from disk for
 * every event.
 */
package me.pelvera.events;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class Blockbreaklistener implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		File file = new File("plugins/PelveRa", "PlayerMem.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Only an existing key set to true allows the break; a false value or a missing key
		// cancels it, so building is denied by default.
		if (cfg.contains(e.getPlayer().getName() + ".build")) {
			if (cfg.getBoolean(e.getPlayer().getName() + ".build")) {
				e.setCancelled(false);
			} else {
				e.setCancelled(true);
			}
		}else {
			e.setCancelled(true);
		}
	}
	
}
