/*
 * Board showing fixed sidebar content, either a plain list of lines or a titled map of names to
 * scores.
 */
package me.pelvera.me.winterguardian.easyscoreboards;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class StaticSidebarBoard extends Board {
	private SidebarBoardType type;
	/**
	 * Holds a String[] for UNRANKED or an Object[] of title and map for RANKED; type selects which
	 * cast startDisplay applies.
	 */
	private Object data;
	public StaticSidebarBoard(String...elements){
		this.data = elements;
		this.type = SidebarBoardType.UNRANKED;
	}
	public StaticSidebarBoard(String title, HashMap<String,Integer>elements){
		this.data = new Object[] { title, elements };
		this.type = SidebarBoardType.RANKED;
	}
	@SuppressWarnings("unchecked")
	public void startDisplay(Player p) {
		switch(type){
		case RANKED:
			ScoreboardUtil.rankedSidebarDisplay(p,(String)((Object[])data)[0], (HashMap<String, Integer>) (((Object[])data)[1]));
			return;
		case UNRANKED:
			ScoreboardUtil.unrankedSidebarDisplay(p, (String[]) data);
			return;
		default:
			return;
		}
	}
	public void stopDisplay(Player p) {
		// Swapping in a fresh empty scoreboard removes the sidebar.
		p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
	}
	public enum SidebarBoardType{ RANKED, UNRANKED; }
}
