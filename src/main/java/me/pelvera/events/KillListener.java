/*
 * Handles player deaths and the height-based kill rule. onDeath clears the death message, drops
 * and XP, resets the stored kit and forces a respawn 5 ticks later. The static killPlayer kills a
 * player at or below the configured instanddeathhigh level and settles stats.yml and tokens in
 * PlayerMem.yml. If the lasthit entry written by the hit listener names an online player, that
 * player is credited; otherwise the death is counted as a self-kill. lasthit is cleared both in
 * killPlayer and after the respawn.
 */
package me.pelvera.events;

import java.io.File;
import java.io.IOException;

import me.pelvera.Knockitmain;

import net.minecraft.server.v1_8_R3.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class KillListener implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		// A null message suppresses the broadcast, and clearing drops and zeroing XP leaves
		// nothing on the ground.
		e.setDeathMessage(null);
		e.setDroppedExp(0);
		e.getDrops().clear();
		File file = new File("plugins/PelveRa", "PlayerMem.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(e.getEntity().getName() + ".kit", "Standart");
		try {
			cfg.save(file);
		} catch (IOException e1) {}
		// The respawn is forced 5 ticks later, so the player does not wait on the death screen.
		respawnPlayer(e.getEntity(), 5);
	}
	
	public static void killPlayer(Player p) {
		File file = new File("plugins/PelveRa", "stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		File file2 = new File("plugins/PelveRa", "PlayerMem.yml");
		YamlConfiguration mem = YamlConfiguration.loadConfiguration(file2);
		
		// Height check: with instanddeathhigh at 0, a player at block Y 0 or below is killed and
		// one at Y 1 is not; above the limit the method does nothing.
		if (p.getPlayer().getLocation().getBlockY() <= Knockitmain.getInstance().getConfig().getInt("instanddeathhigh")) {
			
			mem.set(p.getName() + ".kit", "Standart");
			try {
				mem.save(file2);
			} catch (IOException e1) {}
			
			
			p.getPlayer().setHealth(0);
			
			// Both the key and the name of an online player are needed to credit a killer;
			// otherwise the self-kill branch runs.
			if (mem.contains(p.getPlayer().getName() + ".lasthit")) {
				if (mem.getString(p.getPlayer().getName() + ".lasthit") != null && Bukkit.getPlayer(mem.getString(p.getPlayer().getName() + ".lasthit")) != null) {
			
				Player killer = Bukkit.getPlayer(mem.getString(p.getPlayer().getName() + ".lasthit"));
				
				killer.sendMessage(Knockitmain.prefix + "§7Du hast " + p.getPlayer().getName() + " getötet! §6(+2 Tokens)");
				p.getPlayer().sendMessage(Knockitmain.prefix + "§7Du wurdest von " + killer.getName() + " getötet! §6(-1 Token)");

				// getInt returns 0 for a missing key, so a first death stores 1; the contains
				// check on kills has the same effect for a first kill.
				int deaths = cfg.getInt(p.getPlayer().getName() + ".deaths");
				int kills = 0;
				
				if (cfg.contains(killer.getName() + ".kills")) {
					kills = cfg.getInt(killer.getName() + ".kills");
				}
				
				
				
				kills++;
				deaths++;
				
				cfg.set(p.getPlayer().getName() + ".deaths", deaths);
				cfg.set(killer.getName() + ".kills", kills);
				try {
					cfg.save(file);
				} catch (IOException e1) {}
				
				
				// The victim loses one token, floored at 0: 1 or fewer becomes 0, and 5 becomes 4.
				// A victim with no tokens key is left without one.
				if (mem.contains(p.getPlayer().getName() + ".tokens")) {
					if (mem.getInt(p.getPlayer().getName() + ".tokens") <= 1) {
						mem.set(p.getPlayer().getName() + ".tokens", 0);
						try {
							mem.save(file2);
						} catch (IOException e) {}
					}else {
						mem.set(p.getPlayer().getName() + ".tokens", mem.getInt(p.getPlayer().getName() + ".tokens") - 1);
						try {
							mem.save(file2);
						} catch (IOException e) {}
					}
				}
				
				
				// The killer gains two tokens: 3 becomes 5, and a missing key starts at 2.
				if (mem.contains(killer.getName() + ".tokens")) {
					int tokens = mem.getInt(killer.getName() + ".tokens");
					tokens++;
					tokens++;
					mem.set(killer.getName() + ".tokens", tokens);
					try {
						mem.save(file2);
					} catch (IOException e) {}
				}else {
					mem.set(killer.getName() + ".tokens", 2);
					try {
						mem.save(file2);
					} catch (IOException e) {}					
				}
				
				
			
			
			
			
				}else {
					// Reached when the lasthit name does not resolve to an online player; it is
					// charged like any self-kill.
					p.getPlayer().sendMessage(Knockitmain.prefix + "§7Du hast dich selbst getötet! §6(-3 Tokens)");

					int deaths = cfg.getInt(p.getPlayer().getName() + ".deaths");
					
					
					
					
					
					deaths++;
					
					cfg.set(p.getPlayer().getName() + ".deaths", deaths);
					
					try {
						cfg.save(file);
					} catch (IOException e1) {}
					
					
					
					// A self-kill costs three tokens, floored at 0: 3 or fewer becomes 0, and 7
					// becomes 4.
					if (mem.contains(p.getPlayer().getName() + ".tokens")) {
						if (mem.getInt(p.getPlayer().getName() + ".tokens") <= 3) {
							mem.set(p.getPlayer().getName() + ".tokens", 0);
							try {
								mem.save(file2);
							} catch (IOException e) {}
						}else {
							mem.set(p.getPlayer().getName() + ".tokens", mem.getInt(p.getPlayer().getName() + ".tokens") - 3);
							try {
								mem.save(file2);
							} catch (IOException e) {}
						}
					}
					
				}
	
				
			}else {
				// Reached when no lasthit key exists, for example when the player fell without
				// being hit.
				p.getPlayer().sendMessage(Knockitmain.prefix + "§7Du hast dich selbst getötet! §6(-3 Tokens)");

				int deaths = cfg.getInt(p.getPlayer().getName() + ".deaths");
				
				
				
				
				
				deaths++;
				
				cfg.set(p.getPlayer().getName() + ".deaths", deaths);
				
				try {
					cfg.save(file);
				} catch (IOException e1) {}
				
				
				
				// Same three-token charge floored at 0 as the branch above; a player with no
				// tokens key is left unchanged.
				if (mem.contains(p.getPlayer().getName() + ".tokens")) {
					if (mem.getInt(p.getPlayer().getName() + ".tokens") <= 3) {
						mem.set(p.getPlayer().getName() + ".tokens", 0);
						try {
							mem.save(file2);
						} catch (IOException e) {}
					}else {
						mem.set(p.getPlayer().getName() + ".tokens", mem.getInt(p.getPlayer().getName() + ".tokens") - 3);
						try {
							mem.save(file2);
						} catch (IOException e) {}
					}
				}
				
			}
			
			
			
			
			// Clearing lasthit keeps a later fall from being credited to the same attacker.
			mem.set(p.getName() + ".lasthit", null);
			
			try {
				mem.save(file2);
			} catch (IOException e) {}
	
		}
		
	
	
	
	
	
	}
	
	
	/**
	 * Schedules a respawn after time ticks by sending the client respawn command packet through
	 * the v1_8_R3 server player connection, as if the player had pressed respawn.
	 */
	public void respawnPlayer(Player p, int time) {
        Bukkit.getScheduler().runTaskLater(Knockitmain.getInstance(), new Runnable() {

            @Override
            public void run() {

                ((CraftPlayer) p).getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
            	
            	File file2 = new File("plugins/PelveRa", "PlayerMem.yml");
        		YamlConfiguration mem = YamlConfiguration.loadConfiguration(file2);
            	
            	// lasthit is cleared again after the respawn, so a hit recorded between death and
            	// respawn does not carry over.
            	mem.set(p.getPlayer().getName() + ".lasthit", null);
            	
            	try {
					mem.save(file2);
				} catch (IOException e) {
					// Unlike the other saves in this class, a failure here prints its stack trace.
					e.printStackTrace();
				}
                
                
            }
        }, time);
        }
	
	
	
	
	
	
}
