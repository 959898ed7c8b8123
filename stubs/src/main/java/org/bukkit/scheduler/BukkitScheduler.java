/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Tasks run only as ticks pass (tick), in tick order, and within a tick in the order they were scheduled. */
public class BukkitScheduler {

	private static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new TreeMap<>();
	private long currentTick;
	private int lastId;

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		int id = schedule(task, delay, 0);
		return () -> id;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	private int schedule(Runnable runnable, long delay, long period) {
		tasks.put(++lastId, new Task(runnable, currentTick + Math.max(1, delay), period));
		return lastId;
	}

	/** Lets the given number of ticks pass. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
				Task task = entry.getValue();
				if (task.next != currentTick || tasks.get(entry.getKey()) != task) {
					continue;
				}
				if (task.period > 0) {
					task.next += task.period;
				} else {
					tasks.remove(entry.getKey());
				}
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					Bukkit.getLogger().log(Level.WARNING, "Task #" + entry.getKey() + " generated an exception", e);
				}
			}
		}
	}
}
