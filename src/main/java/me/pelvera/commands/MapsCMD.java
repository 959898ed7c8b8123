/*
 * Manages map entries in plugins/PelveRa/maps.yml, which are keyed "maps.<number>". "add" appends
 * a named entry under the next number. "spawnpoint" and "safezone" look a map up by name and write
 * its block location or a radius under that number. The file is reloaded on every call and saved
 * after each change.
 */
package me.pelvera.commands;

import java.io.File;
import java.io.IOException;

import me.pelvera.Knockitmain;
import me.pelvera.methoden.TestForChars;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MapsCMD implements CommandExecutor {

	/**
	 * This is instance state shared across calls, so each name search resets it to false before
	 * looking.
	 */
	boolean exists;
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(s.hasPermission("pelvera.admin")) {
			if(args.length >= 2) {
				// The map number defaults to 1. It is overwritten by the add calculation or by a
				// successful name search.
				int numb = 1;
				File file = new File("plugins/PelveRa", "maps.yml");
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				if(args[0].equalsIgnoreCase("add")) {
					if(cfg.contains("maps")) {
						// Keys are visited in file order, so numb ends up as the last key plus
						// one. For example, keys 1, 2, 3 give 4. Every key must parse as an
						// integer.
						for(String str : cfg.getConfigurationSection("maps").getKeys(false)) {
							int nr = Integer.parseInt(str);
							numb = nr + 1;
						}
						
					} else {
						numb = 1;
					}
					// Only the name is stored here. Coordinates and the safe radius are added
					// later by the other sub-commands.
					cfg.set("maps."+numb+".name", args[1]);
					try {
						cfg.save(file);
					} catch (IOException e) {
						
					}
					s.sendMessage("§aMap erfolgreich erstellt!");
					s.sendMessage("§7Setze nun den Spawnpoint");
				} else if(args[0].equalsIgnoreCase("spawnpoint")) {
					exists = false;
					if(cfg.contains("maps")) {
						// The first entry whose name matches args[1], ignoring case, wins, and the
						// loop stops there.
						for(String str : cfg.getConfigurationSection("maps").getKeys(false)) {
							int nr = Integer.parseInt(str);
							if(cfg.getString("maps."+ nr +".name").equalsIgnoreCase(args[1])) {
								//Exists
								exists = true;
								numb = nr;
								break;
							} 
						}
					}
					if(exists) {
						// The spawnpoint comes from the sender's own location, so the sender is
						// cast to Player.
						Player p = (Player) s;
						// Block coordinates are stored as integers, and the world is stored by its
						// name.
						cfg.set("maps."+numb+".x", p.getLocation().getBlockX());
						cfg.set("maps."+numb+".y", p.getLocation().getBlockY());
						cfg.set("maps."+numb+".z", p.getLocation().getBlockZ());
						cfg.set("maps."+numb+".world", p.getLocation().getWorld().getName());
						try {
							cfg.save(file);
							s.sendMessage(Knockitmain.prefix + "§aSpawnpoint erfolgreich gesetzt!");
						} catch (IOException e) {
							
						}
					} else {
						s.sendMessage(Knockitmain.prefix + "§cDiese Map existiert nicht!");
					}
				} else if(args[0].equalsIgnoreCase("safezone")) {
					// A safezone needs a third argument, the radius. With only two arguments, the
					// usage line is shown.
					if(args.length == 2) {
						s.sendMessage("§c/maps [add/spawnpoint/safezone] [Name] [radius]");
					} else {
						if(TestForChars.testnochars(args[2])) {
							exists = false;
							if(cfg.contains("maps")) {
								for(String str : cfg.getConfigurationSection("maps").getKeys(false)) {
									int nr = Integer.parseInt(str);
									if(cfg.getString("maps."+ nr +".name").equalsIgnoreCase(args[1])) {
										//Exists
										exists = true;
										numb = nr;
										break;
									} 
								}
							}
							if(exists) {
								// The radius is parsed only after testnochars has accepted
								// args[2].
								cfg.set("maps."+numb+".safe", Integer.valueOf(args[2]));
								try {
									cfg.save(file);
									s.sendMessage(Knockitmain.prefix + "§aSafezone erfolgreich gesetzt!");
								} catch (IOException e) {
									
								}
							} else {
								s.sendMessage(Knockitmain.prefix + "§cDiese Map existiert nicht!");
							}
						} else {
							s.sendMessage("§c/maps [add/spawnpoint/safezone] [Name] [radius]  (Keine buchstaben als Radius)");
						}
					}
				} else {
					s.sendMessage("§c/maps [add/spawnpoint/safezone] [Name] [radius]");
				}
			}else {
				// Fewer than two arguments shows this usage line. Senders without pelvera.admin
				// get no reply at all.
				s.sendMessage("§c/maps [add/spawnpoint/safezone] [Name]");
			}
		}
		return false;
	}

}
