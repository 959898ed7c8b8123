/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit;

public enum Sound {
	ENDERMAN_TELEPORT
}
