package me.pelvera.me.winterguardian.easyscoreboards;

import java.util.Collection;

import org.bukkit.entity.Player;

/**
 * Subclasses decide how a board is shown to and removed from one player.
 */
public abstract class Board {
	
	public abstract void startDisplay(Player p);
	//use this for a static board for a group of players
	public void startDisplay(Collection<Player> players){
		// Each player gets a separate call. An empty collection does nothing.
		for (Player p : players){
			startDisplay(p);
		}
	}
	public abstract void stopDisplay(Player p);
	
}
