/*
 * Gates block placing on the same per-player build flag in PlayerMem.yml, which is reread from
 * disk for every event.
 */
package me.pelvera.events;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class Blockplacelistener implements Listener {

	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		File file = new File("plugins/PelveRa", "PlayerMem.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// A player with no build key is denied, as is one whose flag is false; only true lets the
		// placement through.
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
