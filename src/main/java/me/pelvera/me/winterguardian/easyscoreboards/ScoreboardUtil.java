package me.pelvera.me.winterguardian.easyscoreboards;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Shows a sidebar on a new scoreboard of its own, one dummy objective in the SIDEBAR slot.
 */
public class ScoreboardUtil {

	/**
	 * The first element is the title, the others the lines from top to bottom: the top line gets
	 * the highest score.
	 */
	public static void unrankedSidebarDisplay(Player p, String[] elements) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("sidebar", "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName(elements[0]);
		for(int i = 1; i < elements.length; i++) {
			obj.getScore(elements[i]).setScore(elements.length - i);
		}
		p.setScoreboard(board);
	}

	/**
	 * Each entry of the map is a line with its own number as the score.
	 */
	public static void rankedSidebarDisplay(Player p, String title, HashMap<String, Integer> elements) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("sidebar", "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName(title);
		for(Map.Entry<String, Integer> e : elements.entrySet()) {
			obj.getScore(e.getKey()).setScore(e.getValue());
		}
		p.setScoreboard(board);
	}

}
