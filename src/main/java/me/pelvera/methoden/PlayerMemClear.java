/*
 * Deletes plugins/PelveRa/PlayerMem.yml, where TokenManager keeps token counts, so every player
 * then reads as having 0 tokens, and tells the sender the outcome.
 */
package me.pelvera.methoden;

import java.io.File;

import me.pelvera.Knockitmain;

import org.bukkit.command.CommandSender;

public class PlayerMemClear {
	
	public static void MemClear(CommandSender p) {
		File file = new File("plugins/PelveRa", "PlayerMem.yml");
		if(file.exists()) {
			file.delete();
			p.sendMessage(Knockitmain.prefix + "§aDatei erfolgreich gelöscht!");
		} else
			p.sendMessage(Knockitmain.prefix + "§cDatei existiert nicht mehr!");
	}

}
