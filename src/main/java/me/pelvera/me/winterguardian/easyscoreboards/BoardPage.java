/*
 * Callback that refreshes a board's content for one given player.
 */
package me.pelvera.me.winterguardian.easyscoreboards;

import org.bukkit.entity.Player;

public interface BoardPage {
	void update(Player p);
}
