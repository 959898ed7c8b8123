/*
 * Counts a minute:second clock down once per second, calls MapSelect.nextMap when the minutes drop
 * below zero, and then restarts from mapswitchtime. The public timer fields are read for display.
 */
package me.pelvera.scheduler;

import me.pelvera.Knockitmain;
import me.pelvera.methoden.MapSelect;

import org.bukkit.Bukkit;

public class MapSwitch {
	
	static int taskID;
	public static int timersec;
	public static int timermin;
	public static void startMapSwitch(){
		timersec = 60;
		// With mapswitchtime 5, timermin starts at 4. The map changes once it counts down past 0.
		timermin = Knockitmain.getInstance().getConfig().getInt("mapswitchtime") -1;
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Knockitmain.getInstance(), new Runnable(){
			@Override
			public void run() {
				// The first run, 20 ticks after start, takes timersec from 60 to 59.
				timersec--;
				if(timersec == 0) {
					timersec = 59;
					timermin--;
					}
				if(timermin < 0) {
					timermin = Knockitmain.getInstance().getConfig().getInt("mapswitchtime") -1;
					MapSelect.nextMap();
					}


		}
		}, 20, 20);
	}
}
