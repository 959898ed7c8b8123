package me.pelvera.events;

import java.io.File;

import me.pelvera.methoden.MapSelect;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		// Nothing happens until a map is loaded.
		if (MapSelect.maploadet) {
			Player p = e.getPlayer();
			File file = new File("plugins/PelveRa", "maps.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			
			Location loc = new Location(Bukkit.getWorld(cfg.getString("maps." + MapSelect.getMap() + ".world")),
					cfg.getInt("maps." + MapSelect.getMap() + ".x"),
					cfg.getInt("maps." + MapSelect.getMap() + ".y"),
					cfg.getInt("maps." + MapSelect.getMap() + ".z")
					);
			
			// Only strictly inside the safe radius keeps the item. At exactly the radius or
			// beyond, slot 8 is emptied on every move; in another world nothing happens.
			if (p.getWorld().equals(loc.getWorld()) && !(p.getLocation().distance(loc) < cfg.getInt("maps." + MapSelect.getMap() + ".safe"))) {
				
				e.getPlayer().getInventory().setItem(8, null);
				
			}
				
			}
		
	}
	
	
}
