/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity {

	Player getPlayer();

	void setHealth(double health);

	void setExp(float exp);

	boolean isSneaking();

	void playSound(Location location, Sound sound, float volume, float pitch);

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);
}
