/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A right click in the air with the held item. */
public class PlayerInteractEvent extends PlayerEvent {

	public PlayerInteractEvent(Player who) {
		super(who);
	}
}
