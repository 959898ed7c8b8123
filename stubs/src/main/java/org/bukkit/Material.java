/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit;

public enum Material {
	AIR, GLASS, WOOL, SLIME_BLOCK, CHEST, STICK, BLAZE_ROD, FISHING_ROD, GOLD_NUGGET, STAINED_GLASS_PANE
}
