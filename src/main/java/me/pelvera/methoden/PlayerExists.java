/*
 * Reports whether a player with the given name is online, ignoring case; offline players count as
 * absent.
 */
package me.pelvera.methoden;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerExists {
	
	public static boolean checkPlayerExists(String playername) {
		Player p = null;

		for(Player on: Bukkit.getOnlinePlayers()) {
			if(on.getName().equalsIgnoreCase(playername)) {
				p = on;
				break;
			}
		}

		if(p != null) {
			return true;
		}
		return false;
	}

}
