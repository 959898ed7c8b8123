/*
 * Every 10 ticks, after a 10-tick delay, a synchronous task checks each online player's block
 * height and passes anyone at or below the configured instanddeathhigh value to
 * KillListener.killPlayer.
 */
package me.pelvera.scheduler;

import java.util.ArrayList;

import me.pelvera.Knockitmain;
import me.pelvera.events.KillListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class DeathTest {
	public static ArrayList<Player> isdeath = new ArrayList<>();
	
	public static void testDeath() {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Knockitmain.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				
				for(Player p : Bukkit.getOnlinePlayers()) {
					if(p.getLocation().getBlockY() <= Knockitmain.getInstance().getConfig().getInt("instanddeathhigh")) {
						// A player already in isdeath is skipped, so killPlayer runs only once per
						// list entry.
						if(!isdeath.contains(p)) {
							isdeath.add(p);
							KillListener.killPlayer(p);
						}
					}
				}
				
				
				
			}
		}
		
		,10, 10);
		
	}

}
