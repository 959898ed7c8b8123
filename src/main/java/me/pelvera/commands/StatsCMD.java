/*
 * Shows kills, deaths, K/D and play time from plugins/PelveRa/stats.yml. With no arguments it
 * shows the sender's own stats; otherwise it shows the player named in args[0]. A report appears
 * only when both kills and deaths exist under that name; otherwise a "not enough data" message is
 * sent.
 */
package me.pelvera.commands;

import java.io.File;

import me.pelvera.Knockitmain;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class StatsCMD implements CommandExecutor {

	/**
	 * The static copy is taken when the class is initialised, so later changes to
	 * Knockitmain.prefix are not seen here.
	 */
	private static String prefix = Knockitmain.prefix;
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		File file = new File("plugins/PelveRa", "stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(args.length == 0) {
			if(cfg.contains(s.getName() + ".kills")) {
				if(cfg.contains(s.getName() + ".deaths")) {
					// Play time keys are not checked for. A missing playmin or playhours reads as
					// 0.
					int minutes = cfg.getInt(s.getName() + ".playmin");
					int hours = cfg.getInt(s.getName() + ".playhours");
					int kills = cfg.getInt(s.getName() + ".kills");
					int deaths = cfg.getInt(s.getName() + ".deaths");
					// With zero deaths, K/D equals kills, which avoids dividing by zero. For
					// example, 7 kills and 3 deaths give 2.333…, which becomes 2.33 after
					// rounding.
					double kd = deaths == 0 ? kills : (double) kills / deaths;
					// This rounds to two decimals: multiplying by 100, rounding to a long and
					// dividing by 100.0, so 2.3333 becomes 233 and then 2.33.
					kd = Math.round(kd * 100.0) / 100.0;
					s.sendMessage("§6======= §7Deine PelveRa Stats §6=======");
					s.sendMessage(" ");
					s.sendMessage("§6Kills: §l" + kills);
					s.sendMessage(" ");
					s.sendMessage("§6Deaths: §l" + deaths);
					s.sendMessage(" ");
					s.sendMessage("§6K/D: §l" + kd);
					s.sendMessage(" ");
					s.sendMessage("§6Spielzeit: §l" + hours + " §r§6Stunden, §l" + minutes + " §r§6Minuten");
					s.sendMessage("§6================================");
				} else {
					s.sendMessage(prefix + "§cNoch nicht genügend Daten um deine Stats zu Berechnen!");
				}
			} else {
				s.sendMessage(prefix + "§cNoch nicht genügend Daten um deine Stats zu Berechnen!");
			}
		} else {
			// args[0] is used directly as the YAML key, so the lookup depends on the exact case of
			// the stored name. Arguments after the first are ignored.
			if(cfg.contains(args[0] + ".kills")) {
				if(cfg.contains(args[0] + ".deaths")) {
					int minutes = cfg.getInt(args[0] + ".playmin");
					int hours = cfg.getInt(args[0] + ".playhours");
					int kills = cfg.getInt(args[0] + ".kills");
					int deaths = cfg.getInt(args[0] + ".deaths");
					double kd = deaths == 0 ? kills : (double) kills / deaths;
					kd = Math.round(kd * 100.0) / 100.0;
					s.sendMessage("§6======= §7PelveRa Stats von §r" + args[0] + " §6=======");
					s.sendMessage(" ");
					s.sendMessage("§6Kills: §l" + kills);
					s.sendMessage(" ");
					s.sendMessage("§6Deaths: §l" + deaths);
					s.sendMessage(" ");
					s.sendMessage("§6K/D: §l" + kd);
					s.sendMessage(" ");
					s.sendMessage("§6Spielzeit: §l" + hours + " §r§6Stunden, §l" + minutes + " §r§6Minuten");
					s.sendMessage("§6================================");
				} else {
					s.sendMessage(prefix + "§cNoch nicht genügend Daten um die Stats zu Berechnen!");
				}
			} else {
				s.sendMessage(prefix + "§cNoch nicht genügend Daten um die Stats zu Berechnen!");
			}
		}
		
		return false;
	}

}
