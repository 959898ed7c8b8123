/*
 * Records the name of the last damager as "<victim>.lasthit" in PlayerMem.yml, which KillListener
 * reads to credit kills. Any damaging entity is stored, not only players.
 */
package me.pelvera.events;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerHitPlayerEvent implements Listener {

	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		File file2 = new File("plugins/PelveRa", "PlayerMem.yml");
		YamlConfiguration mem = YamlConfiguration.loadConfiguration(file2);
		mem.set(e.getEntity().getName() + ".lasthit", e.getDamager().getName());
		try {
			mem.save(file2);
		} catch (IOException e1) {}
		
		
	}
	
}
