/*
 * Cancels damage in two cases: all fall damage, and, once a map is loaded, any damage to an entity
 * that is inside the map's world and strictly within its safe radius of the map point in maps.yml.
 */
package me.pelvera.events;

import java.io.File;

import me.pelvera.methoden.MapSelect;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class NoFallDamage implements Listener {
	
	@EventHandler
	public void onFall(EntityDamageEvent e) {
		if (e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
			e.setCancelled(true);
		}
		
        if (MapSelect.maploadet) {
		Entity p = e.getEntity();
		File file = new File("plugins/PelveRa", "maps.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		Location loc = new Location(Bukkit.getWorld(cfg.getString("maps." + MapSelect.getMap() + ".world")),
				cfg.getInt("maps." + MapSelect.getMap() + ".x"),
				cfg.getInt("maps." + MapSelect.getMap() + ".y"),
				cfg.getInt("maps." + MapSelect.getMap() + ".z")
				);
		
		// The world test runs first because Location.distance throws across worlds. With safe set
		// to 10, an entity 9.5 blocks away is protected, while one at exactly 10 is not.
		if (p.getWorld().equals(loc.getWorld()) && p.getLocation().distance(loc) < cfg.getInt("maps." + MapSelect.getMap() + ".safe")) {
			e.setCancelled(true);
		}
		}
	}
	

}
