/*
 * On respawn, removes the player from DeathTest.isdeath, moves the respawn point to the current
 * map location and gives the standard kit again.
 */
package me.pelvera.events;

import me.pelvera.kits.KitsList;
import me.pelvera.methoden.MapSelect;
import me.pelvera.scheduler.DeathTest;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class RespawnListener implements Listener {

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		
		DeathTest.isdeath.remove(e.getPlayer());
		
		e.setRespawnLocation(MapSelect.getMapLoc());
		KitsList.setStandart(e.getPlayer());
		
	}
	
	
}
