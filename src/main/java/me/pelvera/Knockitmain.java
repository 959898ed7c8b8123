package me.pelvera;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import me.pelvera.commands.BuildCMD;
import me.pelvera.commands.KnockITCMD;
import me.pelvera.commands.MapsCMD;
import me.pelvera.commands.NextMapCMD;
import me.pelvera.commands.StatsCMD;
import me.pelvera.events.Blockbreaklistener;
import me.pelvera.events.Blockplacelistener;
import me.pelvera.events.HungerListener;
import me.pelvera.events.InteractListener;
import me.pelvera.events.Joinlistener;
import me.pelvera.events.KillListener;
import me.pelvera.events.NoFallDamage;
import me.pelvera.events.PlayerHitPlayerEvent;
import me.pelvera.events.PlayerMove;
import me.pelvera.events.Quitlistener;
import me.pelvera.events.RespawnListener;
import me.pelvera.events.WeatherListener;
import me.pelvera.kits.ShopInvKlick;
import me.pelvera.methoden.MapSelect;
import me.pelvera.scheduler.DeathTest;
import me.pelvera.scheduler.MapSwitch;
import me.pelvera.scheduler.PlayTime;
import me.pelvera.scheduler.ScoreboardUpdater;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Knockitmain extends JavaPlugin {

	/**
	 * Kept short: prefix + "§6Shop" and prefix + the scoreboard header must stay within the 32
	 * characters of a 1.8 inventory or sidebar title.
	 */
	public static String prefix = "§8[§6PelveRa§8] ";
	private static Knockitmain instance;

	public static Knockitmain getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		instance = this;
		// Writes config.yml with every setting it lacks.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Blockbreaklistener(), this);
		pm.registerEvents(new Blockplacelistener(), this);
		pm.registerEvents(new HungerListener(), this);
		pm.registerEvents(new InteractListener(), this);
		pm.registerEvents(new Joinlistener(), this);
		pm.registerEvents(new KillListener(), this);
		pm.registerEvents(new NoFallDamage(), this);
		pm.registerEvents(new PlayerHitPlayerEvent(), this);
		pm.registerEvents(new PlayerMove(), this);
		pm.registerEvents(new Quitlistener(), this);
		pm.registerEvents(new RespawnListener(), this);
		pm.registerEvents(new WeatherListener(), this);
		pm.registerEvents(new ShopInvKlick(), this);
		
		getCommand("build").setExecutor(new BuildCMD());
		getCommand("pelvera").setExecutor(new KnockITCMD());
		getCommand("maps").setExecutor(new MapsCMD());
		getCommand("stats").setExecutor(new StatsCMD());
		getCommand("nextmap").setExecutor(new NextMapCMD());
		
		DeathTest.testDeath();
		MapSwitch.startMapSwitch();
		PlayTime.startPlayCounter();
		ScoreboardUpdater.startUpdater();
		// Loads the first map; without one it broadcasts that none is set up.
		MapSelect.nextMap();
		
		checkUpdate();
	}
	
	/**
	 * Reads the newest version, one line of plain text, from the address in the "update" setting.
	 * Any other version than plugin.yml's turns the join notice on; a failed read leaves it off.
	 */
	private void checkUpdate() {
		try {
			URLConnection con = new URL(getConfig().getString("update")).openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(5000);
			try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"))) {
				String version = in.readLine();
				if(version != null && !version.trim().equals(getDescription().getVersion())) {
					Joinlistener.newupdate = true;
				}
			}
		} catch (IOException e) {
			Bukkit.getLogger().warning("PelveRa Update-Check fehlgeschlagen: " + e);
		}
	}

}
