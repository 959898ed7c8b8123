/*
 * Lets holders of pelvera.admin advance to the next map through MapSelect.nextMap(). Everyone else
 * gets a no-permission message.
 */
package me.pelvera.commands;

import me.pelvera.Knockitmain;
import me.pelvera.methoden.MapSelect;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class NextMapCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(s.hasPermission("pelvera.admin")) {
			// No message is sent to the sender on this path.
			MapSelect.nextMap();
		}else {
			s.sendMessage(Knockitmain.prefix + "§cKeine Rechte!");
		}
		return false;
	}

}
