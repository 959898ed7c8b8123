/*
 * Keeps the current map number for maps stored as numbered entries in plugins/PelveRa/maps.yml and
 * teleports players there. nextMap advances MapID, sets maploadet once a map with a name is found,
 * and then moves every online player through tpAllToMap. mapTp, getMapLoc and tpAllToMap each
 * reload the file and build a location from the current map's world and whole-number x, y, z.
 */
package me.pelvera.methoden;

import java.io.File;

import me.pelvera.Knockitmain;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MapSelect {
	
	/**
	 * Stays 0 until nextMap first runs, then indexes the maps.N entries.
	 */
	public static int MapID = 0;
	public static boolean maploadet = false;
	
	public static void nextMap() {
		
		File file = new File("plugins/PelveRa", "maps.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(MapID == 0) {
			MapID = 1;
			if(cfg.contains("maps."+MapID+".name")) {
				maploadet = true;
			} else
				Bukkit.broadcastMessage(Knockitmain.prefix + "§cEs wurde noch keine Map eingerichtet!");
		} else {
			// With maps 1 to 3 set, MapID 3 becomes 4, maps.4.name is missing, so it wraps to 1
			// without checking map 1 again.
			MapID++;
			if(cfg.contains("maps."+MapID+".name")) {
				maploadet = true;
			} else {
				MapID = 1;
			}
		}
		
		if(maploadet) {
			tpAllToMap();
		}
	}
	
	public static int getMap() {
		return MapID;
	}
	
	public static void mapTp(Player p) {
		
		File file = new File("plugins/PelveRa", "maps.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		Location loc = new Location(Bukkit.getWorld(cfg.getString("maps."+getMap()+".world")), cfg.getInt("maps."+getMap()+".x"), cfg.getInt("maps."+getMap()+".y"), cfg.getInt("maps."+getMap()+".z"));
		p.teleport(loc);
		
	}
	
	public static Location getMapLoc() {
		
		File file = new File("plugins/PelveRa", "maps.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		return new Location(Bukkit.getWorld(cfg.getString("maps."+getMap()+".world")), cfg.getInt("maps."+getMap()+".x"), cfg.getInt("maps."+getMap()+".y"), cfg.getInt("maps."+getMap()+".z"));
	}
	
	public static void tpAllToMap() {
		File file = new File("plugins/PelveRa", "maps.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = new Location(Bukkit.getWorld(cfg.getString("maps."+getMap()+".world")), cfg.getInt("maps."+getMap()+".x"), cfg.getInt("maps."+getMap()+".y"), cfg.getInt("maps."+getMap()+".z"));
		for(Player p: Bukkit.getOnlinePlayers()) {
			p.teleport(loc);
			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 1F);
		}
		
	}

}
