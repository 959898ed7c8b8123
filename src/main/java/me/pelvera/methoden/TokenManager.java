/*
 * Stores each player's token balance in plugins/PelveRa/PlayerMem.yml under the key <name>.tokens,
 * and a missing entry reads as 0. Every method reloads the file, so a change written by one call
 * is seen by the next. The writing methods save at once, and the change is silently lost if saving
 * throws IOException.
 */
package me.pelvera.methoden;

import java.io.File;
import java.io.IOException;

import me.pelvera.Knockitmain;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class TokenManager {

	public static int getTokens(Player p) {
		File file = new File("plugins/PelveRa", "PlayerMem.yml");
		YamlConfiguration mem = YamlConfiguration.loadConfiguration(file);

		if(mem.contains(p.getName()+".tokens")) {
			return mem.getInt(p.getName()+".tokens");
		}

		return 0;
	}

	/**
	 * Does no balance check: with no entry, a price of 50 stores -50, so callers use checkMoney
	 * first.
	 */
	public static void subtractTokens(String name, int price) {
		File file = new File("plugins/PelveRa", "PlayerMem.yml");
		YamlConfiguration mem = YamlConfiguration.loadConfiguration(file);

		int tokens = mem.getInt(name+".tokens");
		
		tokens-=price;
		
		mem.set(name+".tokens", tokens);

		try {
			mem.save(file);
		} catch (IOException e) {}

	}

	public static boolean checkMoney(Player p, int price) {
		File file = new File("plugins/PelveRa", "PlayerMem.yml");
		YamlConfiguration mem = YamlConfiguration.loadConfiguration(file);
		int tokens = mem.getInt(p.getName()+".tokens");
		if(tokens >= price) {
			return true;
		}

		// Only the failing case sends the player a message.
		p.sendMessage(Knockitmain.prefix + "§cNicht genügend Tokens!");
		return false;
	}

	public static void setTokens(Player p, int amount) {
		File file = new File("plugins/PelveRa", "PlayerMem.yml");
		YamlConfiguration mem = YamlConfiguration.loadConfiguration(file);

		mem.set(p.getName()+".tokens", amount);

		try {
			mem.save(file);
		} catch (IOException e) {}

	}

	public static int addTokens(Player p, int amount) {
		
		// The balance is read through getTokens before the file is loaded again here; a balance of
		// 30 plus 20 stores and returns 50.
		int tokens = getTokens(p);
		
		tokens+=amount;

		File file = new File("plugins/PelveRa", "PlayerMem.yml");
		YamlConfiguration mem = YamlConfiguration.loadConfiguration(file);

		mem.set(p.getName()+".tokens", tokens);

		try {
			mem.save(file);
		} catch (IOException e) {}
		
		return tokens;

	}
	
}
