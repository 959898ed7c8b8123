/*
 * Spawns a temporary 3x3 slime-block platform two blocks under a player, using up the item in the
 * given slot, then launches the player upward and removes the platform. The static use map acts as
 * a per-player lock: spawnRetter adds the player on entry, and only the cleanup task or the
 * failure branch removes them, so a second call in between just gets a wait message. Two scheduled
 * tasks run on the server thread: the launch after 20 ticks and the cleanup after 100 ticks.
 */
package me.pelvera.methoden;

import java.util.HashMap;

import me.pelvera.Knockitmain;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class SpawnRettungsplatform {

	static int taskID;
	static int timer;
	
	/**
	 * Only whether a player is a key matters; the stored value is never read.
	 */
	static HashMap<Player, Integer> use = new HashMap<>();
	
	public static void spawnRetter(final Player p, final int slot) {
		if(!use.containsKey(p)) {
			
			use.put(p, 10);
			
			// The nine offsets form a 3x3 grid centred two blocks below the player. Subtracting -1
			// adds 1, so block2 and block3 are x-1 and x+1, block4 and block5 are z-1 and z+1, and
			// block6 to block9 are the corners.
			final Location block1 = p.getLocation().subtract(0,2,0);
			final Location block2 = p.getLocation().subtract(1,2,0);
			final Location block3 = p.getLocation().subtract(-1,2,0);
			final Location block4 = p.getLocation().subtract(0,2,1);
			final Location block5 = p.getLocation().subtract(0,2,-1);
			final Location block6 = p.getLocation().subtract(1,2,1);
			final Location block7 = p.getLocation().subtract(-1,2,-1);
			final Location block8 = p.getLocation().subtract(1,2,-1);
			final Location block9 = p.getLocation().subtract(-1,2,1);

			// Only the centre cell decides whether the platform spawns. The other eight cells are
			// filled only where they are air, so solid blocks around the centre stay in place.
			if(block1.getBlock().getType() == Material.AIR) {

				p.getInventory().setItem(slot, null);

				if(block1.getBlock().getType() == Material.AIR)
					Bukkit.getWorld(block1.getWorld().getName()).getBlockAt(block1).setType(Material.SLIME_BLOCK);

				if(block2.getBlock().getType() == Material.AIR)
					Bukkit.getWorld(block2.getWorld().getName()).getBlockAt(block2).setType(Material.SLIME_BLOCK);

				if(block3.getBlock().getType() == Material.AIR)
					Bukkit.getWorld(block3.getWorld().getName()).getBlockAt(block3).setType(Material.SLIME_BLOCK);

				if(block4.getBlock().getType() == Material.AIR)
					Bukkit.getWorld(block4.getWorld().getName()).getBlockAt(block4).setType(Material.SLIME_BLOCK);

				if(block5.getBlock().getType() == Material.AIR)
					Bukkit.getWorld(block5.getWorld().getName()).getBlockAt(block5).setType(Material.SLIME_BLOCK);

				if(block6.getBlock().getType() == Material.AIR)
					Bukkit.getWorld(block6.getWorld().getName()).getBlockAt(block6).setType(Material.SLIME_BLOCK);

				if(block7.getBlock().getType() == Material.AIR)
					Bukkit.getWorld(block7.getWorld().getName()).getBlockAt(block7).setType(Material.SLIME_BLOCK);

				if(block8.getBlock().getType() == Material.AIR)
					Bukkit.getWorld(block8.getWorld().getName()).getBlockAt(block8).setType(Material.SLIME_BLOCK);

				if(block9.getBlock().getType() == Material.AIR)
					Bukkit.getWorld(block9.getWorld().getName()).getBlockAt(block9).setType(Material.SLIME_BLOCK);

				timer = 150;

				Bukkit.getScheduler().runTaskLater(Knockitmain.getInstance(), new Runnable() {

					@Override
					public void run() {
						// Runs one second later at the normal 20 ticks per second and sets the
						// upward speed to 3 while keeping the horizontal motion.
						p.setVelocity(p.getVelocity().setY(3));
					}
				}, 20L);

				Bukkit.getScheduler().runTaskLater(Knockitmain.getInstance(), new Runnable() {
					
					@Override
					public void run() {
						// Cleanup turns back to air any slime block found at the nine spots,
						// whether or not this call placed it, and then releases the lock.
						if(Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block1).getType() == Material.SLIME_BLOCK) {
							Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block1).setType(Material.AIR);
						}
					if(Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block2).getType() == Material.SLIME_BLOCK)
						Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block2).setType(Material.AIR);
					if(Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block3).getType() == Material.SLIME_BLOCK)
						Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block3).setType(Material.AIR);
					if(Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block4).getType() == Material.SLIME_BLOCK)
						Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block4).setType(Material.AIR);
					if(Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block5).getType() == Material.SLIME_BLOCK)
						Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block5).setType(Material.AIR);
					if(Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block6).getType() == Material.SLIME_BLOCK)
						Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block6).setType(Material.AIR);
					if(Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block7).getType() == Material.SLIME_BLOCK)
						Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block7).setType(Material.AIR);
					if(Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block8).getType() == Material.SLIME_BLOCK)
						Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block8).setType(Material.AIR);
					if(Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block9).getType() == Material.SLIME_BLOCK)
						Bukkit.getWorld(p.getWorld().getName()).getBlockAt(block9).setType(Material.AIR);
					use.remove(p);
					}
				}, 100L);


			} else {

				p.sendMessage(Knockitmain.prefix + "§cPlatform konnte nicht gespawnt werden!");
				// Releasing the lock here lets the player retry at once; the item stays in its
				// slot because it is cleared only on success.
				use.remove(p);

			}

		} else {
			p.sendMessage("§cBitte warte einen augenblick, befor du dieses item erneut einsetzt!");
		}
		}

}
