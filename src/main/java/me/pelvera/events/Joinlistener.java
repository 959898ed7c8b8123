/*
 * Prepares each joining player by hiding the join message, forcing survival mode and showing
 * permitted players an update notice while the static flag is set. It then resets the stored kit
 * to Standart and teleports the player to the map once one is loaded. The kit entry is written at
 * once, but the kit items are given later through the scheduler.
 */
package me.pelvera.events;

import java.io.File;
import java.io.IOException;

import me.pelvera.Knockitmain;
import me.pelvera.kits.KitsList;
import me.pelvera.methoden.MapSelect;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Joinlistener implements Listener {

	/**
	 * When true, joining players with pelvera.notify get the update notice.
	 */
	public static boolean newupdate = false;
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		e.setJoinMessage(null);
		e.getPlayer().setGameMode(GameMode.SURVIVAL);
		if (newupdate) {
			if (e.getPlayer().hasPermission("pelvera.notify")) {
				e.getPlayer().sendMessage("§6Ein Update für PelveRa ist Verfügbar bitte gehe auf:");
				e.getPlayer().sendMessage("https://www.spigotmc.org/resources/pelvera-reloaded.65105/");
				e.getPlayer().sendMessage("§6Und lade dir die neuste Version herunter.");
			}
		}
		
		// Runs 10 ticks after the join; the anonymous Runnable captures the event to reach the
		// player.
		Bukkit.getScheduler().runTaskLater(Knockitmain.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				KitsList.setStandart(e.getPlayer());	
			}
		}, 10);
		
		
		
		File file = new File("plugins/PelveRa", "PlayerMem.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(e.getPlayer().getName() + ".kit", "Standart");
		try {
			// A failed save is swallowed, so the kit entry on disk may stay as it was.
			cfg.save(file);
		} catch (IOException e1) {}
		
		if (MapSelect.maploadet) {
		MapSelect.mapTp(e.getPlayer());
		}
	}
	
}
