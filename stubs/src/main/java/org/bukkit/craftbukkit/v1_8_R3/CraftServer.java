/* Stand-in for the Minecraft server (CraftBukkit v1_8_R3): one world, the players, the scheduler and
 * the plugins with their commands. Its main loads plugins/*.jar and takes the console lines that
 * the README lists until "stop". */
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftServer {

	public static final int MAX_PLAYERS = 20;

	public final PrintStream out;
	public final Logger logger = Logger.getAnonymousLogger();
	public final World world = new World("world");
	public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	/**
	 * Ops are kept only in memory, while CraftBukkit keeps them in ops.json across restarts.
	 */
	public final Set<String> ops = new HashSet<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final PluginManager pluginManager = new PluginManager();
	public final ScoreboardManager scoreboardManager = new ScoreboardManager();
	public final List<JavaPlugin> plugins = new ArrayList<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("[console] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public CraftServer(PrintStream out) {
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[log] " + record.getLevel() + " " + record.getMessage()
						+ (record.getThrown() == null ? "" : ": " + record.getThrown()));
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace();
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				server.load(jar);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.console(line);
		}
		server.stop();
	}

	/** Loads and enables one plugin jar or folder of classes. */
	public void load(File file) {
		try {
			JavaPlugin plugin = new JavaPluginLoader(this).loadPlugin(file);
			plugins.add(plugin);
			logger.info("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
			plugin.onEnable();
		} catch (Exception | LinkageError e) {
			logger.log(Level.SEVERE, "Could not load " + file, e);
		}
	}

	public void stop() {
		// Plugins are disabled in load order, while Bukkit disables them in reverse order.
		for (JavaPlugin plugin : plugins) {
			logger.info("Disabling " + plugin.getDescription().getName());
			plugin.onDisable();
		}
	}

	/** Where players join and respawn. */
	public Location spawn() {
		// A fixed point, while CraftBukkit uses the world's own spawn location.
		return new Location(world, 0.5, 100, 0.5);
	}

	/** One console line, as the README lists them. */
	public void console(String line) {
		String[] a = line.trim().split(" +");
		try {
			if (a[0].startsWith("/")) {
				dispatch(console, line.trim().substring(1));
			} else if (a.length > 1 && a[1].startsWith("/")) {
				dispatch(player(a[0]), line.trim().substring(a[0].length()).trim().substring(1));
			} else if (a[0].equals("join")) {
				join(a[1]);
			} else if (a[0].equals("op")) {
				ops.add(a[1].toLowerCase());
			} else if (a[0].equals("tick")) {
				scheduler.tick(Integer.parseInt(a[1]));
			} else if (a[0].equals("weather")) {
				call(new WeatherChangeEvent());
			} else if (a[0].equals("block")) {
				out.println(block(a, 1).getType());
			} else {
				act(player(a[1]), a);
			}
		} catch (RuntimeException e) {
			out.println("error: " + e);
		}
	}

	/** The console lines about one player. */
	private void act(CraftPlayer p, String[] a) {
		switch (a[0]) {
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game");
			pluginManager.callEvent(quit);
			if (quit.getQuitMessage() != null) {
				Bukkit.broadcastMessage(quit.getQuitMessage());
			}
			players.remove(p.getName().toLowerCase());
			break;
		case "move":
			if (!call(new PlayerMoveEvent(p))) {
				p.teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
			}
			break;
		case "hit":
			damage(new EntityDamageByEntityEvent(player(a[1]), player(a[2]), DamageCause.ENTITY_ATTACK, 1));
			break;
		case "fall":
			damage(new EntityDamageEvent(p, DamageCause.FALL, 4));
			break;
		case "hunger":
			call(new FoodLevelChangeEvent());
			break;
		case "break":
			if (!call(new BlockBreakEvent(p))) {
				block(a, 2).setType(org.bukkit.Material.AIR);
			}
			break;
		case "place":
			if (!call(new BlockPlaceEvent(p))) {
				block(a, 2).setType(p.getItemInHand().getType());
			}
			break;
		case "slot":
			p.getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
			break;
		case "sneak":
			p.setSneaking(Boolean.parseBoolean(a[2]));
			break;
		case "interact":
			pluginManager.callEvent(new PlayerInteractEvent(p));
			break;
		case "click":
			call(new InventoryClickEvent(p.getOpenInventory(), Integer.parseInt(a[2])));
			break;
		case "show":
			show(p);
			break;
		default:
			out.println("error: unknown line " + String.join(" ", a));
		}
	}

	private void join(String name) {
		if (players.size() >= MAX_PLAYERS) {
			out.println("error: the server is full");
			return;
		}
		// Every join starts at spawn(), while CraftBukkit puts a returning player back where their
		// saved data left them.
		CraftPlayer p = new CraftPlayer(this, name, spawn());
		players.put(name.toLowerCase(), p);
		PlayerJoinEvent join = new PlayerJoinEvent(p, "§e" + name + " joined the game");
		pluginManager.callEvent(join);
		if (join.getJoinMessage() != null) {
			Bukkit.broadcastMessage(join.getJoinMessage());
		}
	}

	private CraftPlayer player(String name) {
		CraftPlayer p = players.get(name.toLowerCase());
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	private Block block(String[] a, int from) {
		return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}

	/** Calls the event; true when a listener cancelled it. */
	private boolean call(Event event) {
		pluginManager.callEvent(event);
		if (event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
			out.println("cancelled: " + event.getClass().getSimpleName());
			return true;
		}
		return false;
	}

	private void damage(EntityDamageEvent event) {
		if (!call(event)) {
			CraftPlayer victim = (CraftPlayer) event.getEntity();
			victim.setHealth(Math.max(0, victim.getHealth() - event.getDamage()));
		}
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] parts = commandLine.trim().split(" +");
		PluginCommand command = commands.get(parts[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		} catch (RuntimeException e) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			logger.log(Level.SEVERE, "Exception executing command '" + commandLine + "'", e);
		}
	}

	private void show(CraftPlayer p) {
		Location l = p.getLocation();
		out.println("[show] " + p.getName() + " " + (l.getWorld() == null ? null : l.getWorld().getName()) + " " + l.getX()
				+ " " + l.getY() + " " + l.getZ() + " health " + p.getHealth() + " exp " + p.getExp() + " velocity "
				+ p.getVelocity() + " " + p.getGameMode() + " time " + world.getTime());
		slots("slot", p.getInventory());
		Inventory top = p.getOpenInventory().getTopInventory();
		if (top != p.getInventory()) {
			out.println("[show] open " + top.getName());
			slots("open", top);
		}
		Objective sidebar = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			out.println("[show] sidebar " + sidebar.getDisplayName());
			List<String> lines = new ArrayList<>(p.getScoreboard().getEntries());
			lines.sort((x, y) -> sidebar.getScore(y).getScore() - sidebar.getScore(x).getScore());
			for (String entry : lines) {
				out.println("[show] line " + sidebar.getScore(entry).getScore() + " " + entry);
			}
		}
	}

	private void slots(String label, Inventory inventory) {
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if (item != null) {
				out.println("[show] " + label + " " + i + " " + item.getType() + " x" + item.getAmount() + " "
						+ item.getItemMeta().getDisplayName());
			}
		}
	}
}
