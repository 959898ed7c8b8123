/* Stand-in for the Minecraft server (net.minecraft.server v1_8_R3): only what PelveRa calls. */
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {

	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	/** A client command from the player: PERFORM_RESPAWN respawns a dead player. */
	public void a(PacketPlayInClientCommand packet) {
		if (packet.command == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN) {
			player.respawn();
		}
	}
}
