/* Stand-in for the Minecraft server (CraftBukkit v1_8_R3): only what PelveRa and the console need. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class CraftPlayer implements Player {

	private final CraftServer server;
	private final String name;
	private final EntityPlayer handle = new EntityPlayer(this);
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView view = new InventoryView(this, inventory);
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	/**
	 * New players start in creative here, while a default CraftBukkit server starts them in
	 * survival.
	 */
	private GameMode gameMode = GameMode.CREATIVE;
	private double health = 20;
	private float exp;
	private boolean sneaking;
	private boolean dead;
	private Scoreboard scoreboard;

	public CraftPlayer(CraftServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	@Override
	public void sendMessage(String message) {
		server.out.println("[" + name + "] " + message);
	}

	/** True for ops. */
	@Override
	public boolean hasPermission(String permission) {
		// Every permission is granted to ops and none to others, while Bukkit also weighs each
		// permission's default and any permission attachments.
		return server.ops.contains(name.toLowerCase());
	}

	/** A copy. */
	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location location) {
		// No PlayerTeleportEvent is fired and the move always succeeds, while CraftBukkit fires
		// that event and returns false when it is cancelled.
		this.location = location.clone();
		return true;
	}

	@Override
	public Vector getVelocity() {
		return velocity;
	}

	@Override
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	/** AIR when the held slot is empty. */
	@Override
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	@Override
	public InventoryView openInventory(Inventory top) {
		view = new InventoryView(this, top);
		return view;
	}

	/** The player's own inventory when nothing else is open. */
	@Override
	public InventoryView getOpenInventory() {
		return view;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public double getHealth() {
		return health;
	}

	/** 0 kills the player: PlayerDeathEvent with the inventory as drops, then the inventory is cleared. */
	@Override
	public void setHealth(double health) {
		// Any value is accepted, while CraftBukkit throws IllegalArgumentException for health
		// below 0 or above the maximum.
		this.health = health;
		if (health <= 0 && !dead) {
			dead = true;
			List<ItemStack> drops = new ArrayList<>();
			for (int i = 0; i < inventory.getSize(); i++) {
				if (inventory.getItem(i) != null) {
					drops.add(inventory.getItem(i));
				}
			}
			PlayerDeathEvent event = new PlayerDeathEvent(this, drops, 0, name + " died");
			Bukkit.getPluginManager().callEvent(event);
			if (event.getDeathMessage() != null) {
				Bukkit.broadcastMessage(event.getDeathMessage());
			}
			inventory.clear();
		}
	}

	/** A dead player comes back where PlayerRespawnEvent says, starting at the world spawn, with full health. */
	public void respawn() {
		if (dead) {
			PlayerRespawnEvent event = new PlayerRespawnEvent(this, server.spawn());
			Bukkit.getPluginManager().callEvent(event);
			teleport(event.getRespawnLocation());
			health = 20;
			dead = false;
		}
	}

	public float getExp() {
		return exp;
	}

	@Override
	public void setExp(float exp) {
		this.exp = exp;
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	@Override
	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
