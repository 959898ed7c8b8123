/*
 * Toggles a per-sender build flag stored under "<name>.build" in plugins/PelveRa/PlayerMem.yml.
 * The file is reloaded on every call, the flag is flipped (or created as true when missing), the
 * sender is told the new state, and the file is written back.
 */
package me.pelvera.commands;

import java.io.File;
import java.io.IOException;

import me.pelvera.Knockitmain;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class BuildCMD implements CommandExecutor {

	private String prefix = Knockitmain.prefix;
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(s.hasPermission("pelvera.build")) {
			File file = new File("plugins/PelveRa", "PlayerMem.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// A sender with no entry yet is treated like one whose flag is off, so their first
			// /build always turns build mode on.
			if(cfg.contains(s.getName()+".build")) {
				//Exists
				if(cfg.getBoolean(s.getName()+".build")) {
					//Buildmode on
					cfg.set(s.getName()+".build", false);
					s.sendMessage(prefix+"§aDu hast den Baumodus verlassen!");
				} else {
					//Buildmode off
					cfg.set(s.getName()+".build", true);
					s.sendMessage(prefix+"§aDu bist nun im Baumodus!");
				}
			} else {
				//Doesn't exists
				cfg.set(s.getName()+".build", true);
				s.sendMessage(prefix+"§aDu bist nun im Baumodus!");
			}
			// Any write error is ignored here, and the confirmation message has already been sent.
			try {
				cfg.save(file);
			} catch (IOException e) {
				
			}
			return true;
		} else {
			// Returning false makes Bukkit show the command's usage text to senders without
			// pelvera.build.
			return false;
		}
	}

}
