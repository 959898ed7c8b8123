/*
 * Routes a player's interaction by the type of item in hand: a chest opens the kit shop inventory,
 * wool starts Luftleufer and a slime block spawns the Rettungsplatform.
 */
package me.pelvera.events;

import me.pelvera.kits.KitsList;
import me.pelvera.methoden.SpawnRettungsplatform;
import me.pelvera.scheduler.Luftleufer;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener implements Listener {

	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		
		
		if (e.getPlayer().getItemInHand().getType() == Material.CHEST) {
				e.getPlayer().openInventory(KitsList.getShopInv());
		}else {
			if (e.getPlayer().getItemInHand().getType() == Material.WOOL){
				// Both helpers get the held slot index along with the player.
				Luftleufer.startLuftleufer(e.getPlayer(), e.getPlayer().getInventory().getHeldItemSlot());
			}else {
				// Any other held type falls through all three checks, and the interaction is left
				// untouched.
				if (e.getPlayer().getItemInHand().getType() == Material.SLIME_BLOCK) {
					SpawnRettungsplatform.spawnRetter(e.getPlayer(), e.getPlayer().getInventory().getHeldItemSlot());
				}
			}
		}
	}
	
	
	
	
	
}
