/* Stand-in for the Minecraft server (net.minecraft.server v1_8_R3): only what PelveRa calls. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayInClientCommand {

	final EnumClientCommand command;

	public PacketPlayInClientCommand(EnumClientCommand command) {
		this.command = command;
	}

	public enum EnumClientCommand {
		PERFORM_RESPAWN
	}
}
