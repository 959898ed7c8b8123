/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final String key;

	public Block(World world, String key) {
		this.world = world;
		this.key = key;
	}

	public Material getType() {
		Material type = world.blocks.get(key);
		return type == null ? Material.AIR : type;
	}

	public void setType(Material type) {
		if (type == Material.AIR) {
			world.blocks.remove(key);
		} else {
			world.blocks.put(key, type);
		}
	}

	/**
	 * Drops nothing here; the server drops the block's items.
	 */
	public boolean breakNaturally() {
		boolean broken = getType() != Material.AIR;
		setType(Material.AIR);
		return broken;
	}
}
