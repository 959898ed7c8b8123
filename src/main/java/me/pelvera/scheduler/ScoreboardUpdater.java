/*
 * Every 10 ticks, each online player's sidebar is rebuilt with the header, player count, tokens,
 * MapSwitch countdown and current map name. maps.yml is reloaded on each run, so the name follows
 * MapSelect.getMap().
 */
package me.pelvera.scheduler;

import java.io.File;

import me.pelvera.Knockitmain;
import me.pelvera.me.winterguardian.easyscoreboards.ScoreboardUtil;
import me.pelvera.methoden.MapSelect;
import me.pelvera.methoden.TokenManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ScoreboardUpdater {
	
	public static void startUpdater() {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Knockitmain.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				File mapsFile = new File("plugins/PelveRa", "maps.yml");
				YamlConfiguration mapsCfg = YamlConfiguration.loadConfiguration(mapsFile);
				String map;
				// Until MapSelect.maploadet is set, the sidebar shows Undefined and does no map
				// lookup.
				if(MapSelect.maploadet) {
					map = mapsCfg.getString("maps." + MapSelect.getMap() + ".name");
				} else {
					map = "Undefined";
				}
				for(Player p : Bukkit.getOnlinePlayers()) {
					// Labels alternate with their values, and the §-code-only entries serve as
					// spacer rows. The header's '&' codes are turned into '§'.
					ScoreboardUtil.unrankedSidebarDisplay(p, new String[]{Knockitmain.prefix + Knockitmain.getInstance().getConfig().getString("scoreboard.header").replace("&", "§"), "§2§r", "§7§l»» §bOnline: §r", Bukkit.getOnlinePlayers().size()+"/"+Bukkit.getMaxPlayers(), "§3§r", "§7§l»» §bTokens: §r", TokenManager.getTokens(p)+"", "§5§r", "§7§l»» §bNextMap: ", MapSwitch.timermin+" : "+ MapSwitch.timersec + " Minuten", "§6§r", "§7§l»» §bMap: ", map});
				}
				
			}
		}, 10, 10);
	}

}
