package me.pelvera.scheduler;

import java.io.File;

import me.pelvera.Knockitmain;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayTime {
	
	public static void startPlayCounter() {
		File file = new File("plugins/PelveRa", "stats.yml");
		// Runs every 1200 ticks and adds one minute per online player. cfg is loaded on each run,
		// so kills and deaths saved meanwhile stay, and saved after each player.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Knockitmain.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				for(Player p : Bukkit.getOnlinePlayers()) {
					// Also resets world time to 6000 every run.
					p.getLocation().getWorld().setTime(6000);
					int minutes = cfg.getInt(p.getName() + ".playmin");
					int hours = cfg.getInt(p.getName() + ".playhours");
					minutes++;
					// 60 minutes roll over into one hour.
					if(minutes == 60) {
						minutes = 0;
						hours++;
						cfg.set(p.getName() + ".playhours", hours);
					}
					cfg.set(p.getName() + ".playmin", minutes);
					try {
						cfg.save(file);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			}
		}, 1200, 1200);
	}
	
}
