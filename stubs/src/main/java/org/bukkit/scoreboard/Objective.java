/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	private final Scoreboard scoreboard;
	final Map<String, Integer> scores = new LinkedHashMap<>();
	private String displayName;

	Objective(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * A null slot throws from the EnumMap here, while Bukkit just takes the objective off display.
	 */
	public void setDisplaySlot(DisplaySlot slot) {
		scoreboard.slots.values().remove(this);
		scoreboard.slots.put(slot, this);
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}
}
