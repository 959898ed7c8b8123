/*
 * Gives a player a five-second air-walk. For 100 ticks, a per-player task turns the block under
 * their feet to glass if it is air or glass, or breaks it while they sneak, and breaks each such
 * block again 40 ticks later. timer holds the ticks left and drives the exp bar. taskIDs lets the
 * task cancel itself when timer reaches zero.
 */
package me.pelvera.scheduler;

import java.util.HashMap;

import me.pelvera.Knockitmain;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Luftleufer {
	
	static HashMap<Player, Integer>timer = new HashMap<Player, Integer>();
	static HashMap<Player, Integer> taskIDs = new HashMap<Player, Integer>();
	static int taskID;

	
	public static void startLuftleufer(Player p, int slot) {
		// While a player's timer runs, a second start only sends the wait message.
		if (timer.containsKey(p) == false) {
		p.getInventory().setItem(slot, null);
		final int time = 5;
		timer.put(p, time*20);
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Knockitmain.getInstance(), new Runnable(){
			@Override
			public void run() {
				final Block b = p.getWorld().getBlockAt(p.getLocation().subtract(0, 1, 0));
				if(b.getType() == Material.AIR || b.getType() == Material.GLASS) {
					if (p.isSneaking()){
						p.getWorld().getBlockAt(p.getLocation().subtract(0, 1, 0)).breakNaturally();
					}
					else {
					b.setType(Material.GLASS);
					}
					Bukkit.getScheduler().runTaskLater(Knockitmain.getInstance(), new Runnable() {
						
						@Override
						public void run() {
							b.breakNaturally();
							
						}
					}, 40);

					}
				// The exp bar shows the share left: 100 ticks gives 1.0, and 50 gives 0.5.
				p.setExp((float) (timer.get(p) / (time*20.0)));
				timer.replace(p, timer.get(p) - 1);
				if(timer.get(p) <= 0) {
					Bukkit.getScheduler().cancelTask(taskIDs.remove(p));
					timer.remove(p);
				}
			}
		}, 1, 1);
		taskIDs.put(p, taskID);
		}
		else {
			p.sendMessage("§cBitte warte bis der vorherige Luftleufer abgelaufen ist.");
		}
	}
	
	
}
