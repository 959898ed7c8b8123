/*
 * Handles the /pelvera admin command: it checks pelvera.admin, then branches on args[0].
 * "memclear" goes to PlayerMemClear, "tokens" to TokenManager after a PlayerExists check, and
 * "help" prints the help page. Each sub-command checks its own argument counts and replies to the
 * sender directly. No state is kept between calls.
 */
package me.pelvera.commands;

import me.pelvera.Knockitmain;
import me.pelvera.methoden.PlayerExists;
import me.pelvera.methoden.PlayerMemClear;
import me.pelvera.methoden.TestForChars;
import me.pelvera.methoden.TokenManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KnockITCMD implements CommandExecutor {

	private String prefix = Knockitmain.prefix;
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(s.hasPermission("pelvera.admin")) {
			// With no arguments the help page is shown, just like /pelvera help.
			if(args.length == 0) {
				//Help Page
				s.sendMessage("§c========== "+prefix+"§c==========");
				s.sendMessage("§c/pelvera help");
				s.sendMessage("§7Rufe diese seite auf.");
				s.sendMessage("§c/pelvera memclear");
				s.sendMessage("§cLöscht die PlayerMem datei!");
				s.sendMessage("§c/pelvera tokens [set/test] [Player] [Ammount]");
				s.sendMessage("§7Tokens Verwalten");
				s.sendMessage("§c/build");
				s.sendMessage("§7Aktiviere den Baumodus");
				s.sendMessage("§c/maps [add/spawnpoint] [Name]");
				s.sendMessage("§7Verwalte die Maps!");
				s.sendMessage("§c========== Hilfe Seite 1/1 ==========");
			} else {
				// Sub-command names are matched case-insensitively, so "MemClear" and "memclear"
				// both work.
				if(args[0].equalsIgnoreCase("memclear")) {
					//pelvera memclear
					PlayerMemClear.MemClear(s);
				} else {
					if(args[0].equalsIgnoreCase("tokens")) {
						// Both set and test need at least the sub-command and a player name. An
						// amount in args[3] matters only for set.
						if(args.length >= 3) {
							//Min. 3 Args
							if(args[1].equalsIgnoreCase("set")) {
								// Set acts only when there are exactly four arguments. With three
								// or with five or more, nothing happens and no message is sent.
								if(args.length == 4) {
									//set
									if(PlayerExists.checkPlayerExists(args[2])) {
										//Exists
										if(TestForChars.testnochars(args[3])) {
											// The player is looked up by name again, after
											// PlayerExists has confirmed them. That lookup is the
											// one used for both reading and writing tokens.
											Player t = Bukkit.getPlayer(args[2]);
											// The old balance is read before setTokens so the
											// reply can show both values, for example "from 5 to
											// 20".
											int tokensalt = TokenManager.getTokens(t);
											int tokens = Integer.valueOf(args[3]);
											TokenManager.setTokens(t, tokens);
											s.sendMessage(prefix+"§aDie Tokens von §2"+t.getName()+" §cwurden von §2"+tokensalt+" §aauf §2"+tokens+" §aToken gesetzt!");
										} else {
											//Has Letters
											s.sendMessage(prefix+"§cBenutze /pelvera tokens [set/test] [Player] §4[Ammount] §c(Ohne Buchstaben)");
										}
									} else {
										//Player Doesn't exist
										s.sendMessage(prefix+"§cSpieler Existiert nicht oder ist nicht Online!");
									}
								}
							} else {
								// Test only reads the balance. Any extra arguments after the
								// player name are ignored.
								if(args[1].equalsIgnoreCase("test")) {
									 //test
									if(PlayerExists.checkPlayerExists(args[2])) {
										//Exists
										s.sendMessage(prefix+"§aDer Spieler "+ args[2] +" hat "+ TokenManager.getTokens(Bukkit.getPlayer(args[2])) +" Token!");
									} else {
										//Player Doesn't exist
										s.sendMessage(prefix+"§cSpieler Existiert nicht oder ist nicht Online!");
									}
								} else {
									//No Sub-Command
									s.sendMessage(prefix+"§cBenutze /pelvera tokens [set/test] [Player] [Ammount]");
								}
							}
						} else {
							//Not enoth Args
							s.sendMessage(prefix+"§cBenutze /pelvera tokens [set/test] [Player] [Ammount]");
						}
					} else {
						if(args[0].equalsIgnoreCase("help")) {
							//Help Page
							s.sendMessage("§c========== "+prefix+"§c==========");
							s.sendMessage("§c/pelvera help");
							s.sendMessage("§7Rufe diese seite auf.");
							s.sendMessage("§c/pelvera memclear");
							s.sendMessage("§cLöscht die PlayerMem datei!");
							s.sendMessage("§c/pelvera tokens [set/test] [Player] [Ammount]");
							s.sendMessage("§7Tokens Verwalten");
							s.sendMessage("§c/build");
							s.sendMessage("§7Aktiviere den Baumodus");
							s.sendMessage("§c/maps [add/spawnpoint] [Name]");
							s.sendMessage("§7Verwalte die Maps!");
							s.sendMessage("§c========== Hilfe Seite 1/1 ==========");
						} else {
							// Any other first argument gets this hint, which is sent without the
							// prefix.
							s.sendMessage("§cSub-Command Existiert nicht! (/pelvera help)");
						}
					}
				}
			}
		} else {
			s.sendMessage(prefix+"§cKeine Rechte!");
		}
		return false;
	}

}
