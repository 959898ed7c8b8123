/*
 * Runs each job of the plugin end to end: every test starts the server on a fresh plugin folder,
 * feeds it console lines, and checks the printed lines in order and the YAML files the plugin
 * saved. A console line names the acting player first, as in "Alice /build", or starts with the
 * command itself to run it from the console, while words such as join, move, hit, tick and show
 * drive players and time. MAPS gives two maps whose spawns, 10 80 10 and 20 80 20, appear in the
 * position lines; without it no map is set up. rest() gives the tail of such a line for an unhurt,
 * still player.
 */
package me.pelvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** One test a job of the plugin, driven by the stand-in's console lines. */
class JobsTest extends ServerTest {

	@Test
	void pluginStart() throws Exception {
		// No maps.yml was written, so the start broadcasts that no map is set up.
		assertPrinted(start(), "[broadcast] " + P + "§cEs wurde noch keine Map eingerichtet!");
		// The prepared config.yml held only the update address, so mapswitchtime: 5 is the default
		// the plugin adds on start.
		assertTrue(yml("config.yml").contains("mapswitchtime: 5"));
		// Alice has no stats yet, /maps without arguments prints its usage, and an unknown
		// /pelvera sub-command points to the help.
		assertPrinted(run("op Alice", "join Alice", "Alice /stats", "Alice /maps", "Alice /pelvera xyz"),
				"[Alice] " + P + "§cNoch nicht genügend Daten um deine Stats zu Berechnen!",
				"[Alice] §c/maps [add/spawnpoint/safezone] [Name]", "[Alice] §cSub-Command Existiert nicht! (/pelvera help)");
	}

	@Test
	void buildMode() throws Exception {
		start();
		// The second /build leaves build mode again; Bob, not an op, only gets the bare command
		// line back.
		assertPrinted(run("join Alice", "join Bob", "op Alice", "Alice /build", "Alice /build", "Bob /build"),
				"[Alice] " + P + "§aDu bist nun im Baumodus!", "[Alice] " + P + "§aDu hast den Baumodus verlassen!", "[Bob] /build");
		// Leaving build mode saves build: false for the player.
		assertTrue(yml("PlayerMem.yml").contains("build: false"));
	}

	@Test
	void buildProtection() throws Exception {
		start();
		// Outside build mode breaking, placing and clicking are cancelled; after /build, with the
		// shop chest held in slot 8, the same place puts a CHEST at 0 99 0 and the break turns it
		// back to AIR.
		String out = run("join Alice", "op Alice", "tick 10", "break Alice 0 99 0", "place Alice 0 99 0", "click Alice 0",
				"Alice /build", "slot Alice 8", "place Alice 0 99 0", "block 0 99 0", "break Alice 0 99 0", "block 0 99 0", "click Alice 0");
		assertPrinted(out, "cancelled: BlockBreakEvent", "cancelled: BlockPlaceEvent", "cancelled: InventoryClickEvent", "CHEST", "AIR");
		// Splitting on "cancelled" gives four pieces, so exactly three cancellations, all from
		// before /build: nothing in build mode, not even the last click, is cancelled.
		assertEquals(3, out.split("cancelled").length - 1);
	}

	@Test
	void adminHelp() throws Exception {
		start();
		// Both /pelvera alone and HELP in capitals print the help page, so the sub-command ignores
		// case; Bob lacks the rights.
		assertPrinted(run("join Alice", "join Bob", "op Alice", "Alice /pelvera", "Alice /pelvera HELP", "Alice /pelvera xyz", "Bob /pelvera"),
				"[Alice] §c/pelvera memclear", "[Alice] §c========== Hilfe Seite 1/1 ==========", "[Alice] §c/pelvera memclear",
				"[Alice] §cSub-Command Existiert nicht! (/pelvera help)", "[Bob] " + P + "§cKeine Rechte!");
	}

	@Test
	void clearPlayerMemory() throws Exception {
		start();
		// The first memclear deletes PlayerMem.yml; the second finds it gone.
		assertPrinted(run("join Alice", "op Alice", "Alice /pelvera memclear", "Alice /pelvera memclear"),
				"[Alice] " + P + "§aDatei erfolgreich gelöscht!", "[Alice] " + P + "§cDatei existiert nicht mehr!");
	}

	@Test
	void setTokens() throws Exception {
		start();
		// The lower-case bob still finds Bob, and the reply gives the old amount 0 and the new 12.
		assertPrinted(run("join Alice", "op Alice", "join Bob", "Alice /pelvera tokens set bob 12"),
				"[Alice] " + P + "§aDie Tokens von §2Bob §cwurden von §20 §aauf §212 §aToken gesetzt!");
		// The entry keeps the Standart kit saved on join above the tokens.
		assertTrue(yml("PlayerMem.yml").contains("Bob:\n  kit: Standart\n  tokens: 12"));
	}

	@Test
	void showTokens() throws Exception {
		start();
		// A line without a player name runs as the console, whose replies are tagged console.
		assertPrinted(run("join Bob", "/pelvera tokens set Bob 7", "/pelvera tokens test Bob"), "[console] " + P + "§aDer Spieler Bob hat 7 Token!");
	}

	@Test
	void addMapNumbering() throws Exception {
		start();
		run("join Alice", "op Alice", "Alice /maps add Erste");
		assertTrue(yml("maps.yml").contains("'1':\n    name: Erste"));
		// With keys 1 and 5 taken, the next map gets 6, one above the highest key, not 3, one
		// above the count of two maps.
		write("plugins/PelveRa/maps.yml", "maps:\n  '1': {name: A}\n  '5': {name: B}\n");
		assertPrinted(run("Alice /maps add Neue"), "[Alice] §aMap erfolgreich erstellt!", "[Alice] §7Setze nun den Spawnpoint");
		assertTrue(yml("maps.yml").contains("'6':\n    name: Neue"));
	}

	@Test
	void mapSpawn() throws Exception {
		start();
		// The map name matches in any case, so arena finds Arena; Wald was never added.
		assertPrinted(run("join Alice", "op Alice", "Alice /maps add Arena", "move Alice 10.7 64 -3.2", "Alice /maps spawnpoint arena",
				"Alice /maps spawnpoint Wald"), "[Alice] " + P + "§aSpawnpoint erfolgreich gesetzt!", "[Alice] " + P + "§cDiese Map existiert nicht!");
		// The spawn is stored as the block the player stands in: 10.7 floors to 10 and -3.2 to -4,
		// not -3.
		assertTrue(yml("maps.yml").contains("x: 10\n    y: 64\n    z: -4\n    world: world"));
	}

	@Test
	void safeZone() throws Exception {
		start();
		// A radius of 7 is taken; a missing radius and the letters zehn each give the usage line,
		// the second with its note.
		assertPrinted(run("join Alice", "op Alice", "Alice /maps add Arena", "Alice /maps safezone Arena 7", "Alice /maps safezone Arena",
				"Alice /maps safezone Arena zehn"), "[Alice] " + P + "§aSafezone erfolgreich gesetzt!",
				"[Alice] §c/maps [add/spawnpoint/safezone] [Name] [radius]",
				"[Alice] §c/maps [add/spawnpoint/safezone] [Name] [radius]  (Keine buchstaben als Radius)");
		assertTrue(yml("maps.yml").contains("safe: 7"));
	}

	@Test
	void nextMapWraps() throws Exception {
		write("plugins/PelveRa/maps.yml", MAPS);
		start();
		// The start already chose map 1, so the first /nextmap moves Bob to map 2's spawn and the
		// second wraps round to map 1; Bob may not switch himself.
		assertPrinted(run("join Alice", "join Bob", "op Alice", "Alice /nextmap", "show Bob", "Alice /nextmap", "show Bob", "Bob /nextmap"),
				"[show] Bob world 20.0 80.0 20.0" + rest(), "[show] Bob world 10.0 80.0 10.0" + rest(), "[Bob] " + P + "§cKeine Rechte!");
	}

	private static String rest() {
		// Full health, no experience, no velocity, survival and world time 0, as before any map
		// switch.
		return " health 20.0 exp 0.0 velocity 0.0,0.0,0.0 SURVIVAL time 0";
	}

	@Test
	void statsRounding() throws Exception {
		write("plugins/PelveRa/stats.yml", "Alice: {kills: 10, deaths: 3, playmin: 5, playhours: 1}\nBob: {kills: 7, deaths: 0}\nCarl: {kills: 2}\n");
		start();
		// 10 kills over 3 deaths is 3.333…, shown with two decimals as 3.33; Bob's 7 kills over 0
		// deaths show as 7.0, the kills alone; Carl, lacking a deaths entry, has too little data.
		// Playtime reads 1 hour and 5 minutes from playhours and playmin.
		assertPrinted(run("join Alice", "Alice /stats", "Alice /stats Bob", "Alice /stats Carl"), "[Alice] §6K/D: §l3.33",
				"[Alice] §6Spielzeit: §l1 §r§6Stunden, §l5 §r§6Minuten", "[Alice] §6======= §7PelveRa Stats von §rBob §6=======",
				"[Alice] §6K/D: §l7.0", "[Alice] " + P + "§cNoch nicht genügend Daten um die Stats zu Berechnen!");
	}

	@Test
	void join() throws Exception {
		write("plugins/PelveRa/maps.yml", MAPS);
		start();
		String out = run("join Alice", "show Alice", "tick 10", "show Alice");
		// No join message is printed.
		assertFalse(out.contains("joined the game"));
		assertFalse(out.contains("[show] slot 0 STICK x1 §6Knocker\n[show] Alice"));
		// Alice lands on map 1's spawn and holds the stick in slot 0 and the shop chest in slot 8.
		assertPrinted(out, "[show] Alice world 10.0 80.0 10.0" + rest(), "[show] slot 0 STICK x1 §6Knocker", "[show] slot 8 CHEST x1 §6Shop");
		assertTrue(yml("PlayerMem.yml").contains("kit: Standart"));
	}

	@Test
	void updateNotice() throws Exception {
		// 1.1 differs from the plugin's own version, so the check on start turns the notice on for
		// ops.
		write("version.txt", "1.1");
		start();
		String out = run("op Alice", "join Alice", "join Bob");
		assertPrinted(out, "[Alice] §6Ein Update für PelveRa ist Verfügbar bitte gehe auf:",
				"[Alice] https://www.spigotmc.org/resources/pelvera-reloaded.65105/", "[Alice] §6Und lade dir die neuste Version herunter.");
		// Bob, not an op, gets no line at all.
		assertFalse(out.contains("[Bob]"));
		write("version.txt", "1.0");
		start();
		// With 1.0, the plugin's own version, a fresh start shows no notice.
		assertFalse(run("op Alice", "join Alice").contains("Update"));
	}

	@Test
	void quit() throws Exception {
		start();
		// No leave message is printed.
		assertFalse(run("join Alice", "quit Alice").contains("left the game"));
	}

	@Test
	void noHungerNoWeather() throws Exception {
		start();
		assertPrinted(run("join Alice", "hunger Alice", "weather"), "cancelled: FoodLevelChangeEvent", "cancelled: WeatherChangeEvent");
	}

	@Test
	void noFallDamageSafeZone() throws Exception {
		write("plugins/PelveRa/maps.yml", MAPS);
		start();
		// Fall damage is cancelled; Bob's hit at the spawn is cancelled within the safe radius of
		// 3, but at 13 80 10, exactly 3 from 10 80 10, it lands and takes Alice from 20.0 to 19.0.
		String out = run("join Alice", "join Bob", "fall Alice", "hit Bob Alice", "move Alice 13 80 10", "hit Bob Alice", "show Alice");
		assertPrinted(out, "cancelled: EntityDamageEvent", "cancelled: EntityDamageByEntityEvent", "[show] Alice world 13.0 80.0 10.0 health 19.0"
				+ " exp 0.0 velocity 0.0,0.0,0.0 SURVIVAL time 0");
		// Only those two are cancelled, so a distance equal to the radius lies outside the safe
		// zone.
		assertEquals(2, out.split("cancelled").length - 1);
	}

	@Test
	void shopLeavesAtTheEdge() throws Exception {
		write("plugins/PelveRa/maps.yml", MAPS);
		start();
		// The move event comes before the move: the check is of the position left.
		String out = run("join Alice", "tick 10", "move Alice 12 80 10", "move Alice 13 80 10", "show Alice", "move Alice 14 80 10", "show Alice");
		// Alice starts at 10 80 10; the move to 12 leaves the spawn and the move to 13 leaves 12,
		// distance 2, so the chest stays; the move to 14 leaves 13, distance 3, not below the
		// radius, so it goes.
		assertPrinted(out, "[show] slot 8 CHEST x1 §6Shop", "[show] Alice world 14.0 80.0 10.0" + rest());
		// Only the show after the last move is searched for the chest.
		assertFalse(out.substring(out.indexOf("14.0 80.0")).contains("CHEST"));
		write("plugins/PelveRa/maps.yml", MAPS.replace("world: world", "world: arena"));
		// With the map's world renamed to arena, which the server lacks, a move must not fail in
		// an event handler, though Location.distance throws across worlds.
		assertFalse(run("move Alice 15 80 10").contains("Could not pass"));
	}

	@Test
	void shop() throws Exception {
		start();
		// Using the chest in slot 8 opens the shop; each item sits in the second row with its gold
		// price one row, 9 slots, below: 10 over 19 for 5 tokens, 12 over 21 for 10, 14 over 23
		// for 3, 16 over 25 for 4.
		assertPrinted(run("join Alice", "tick 10", "slot Alice 8", "interact Alice", "show Alice"), "[show] open " + P + "§6Shop",
				"[show] open 10 FISHING_ROD x1 §7Enterhaken", "[show] open 12 WOOL x1 §rLuftleufer", "[show] open 14 SLIME_BLOCK x1 §2Rettungsplatform",
				"[show] open 16 BLAZE_ROD x1 §6SuperKnocker", "[show] open 19 GOLD_NUGGET x1 §6Preis: 5 Tokens", "[show] open 21 GOLD_NUGGET x1 §6Preis: 10 Tokens",
				"[show] open 23 GOLD_NUGGET x1 §6Preis: 3 Tokens", "[show] open 25 GOLD_NUGGET x1 §6Preis: 4 Tokens", "[show] open 26 STAINED_GLASS_PANE x1 null");
	}

	@Test
	void buyKit() throws Exception {
		start();
		// Slot 55 is the clicker's own hotbar slot 1 below the shop, which buys nothing.
		String out = run("join Alice", "tick 10", "/pelvera tokens set Alice 6", "slot Alice 8", "interact Alice", "click Alice 10",
				"click Alice 16", "/pelvera tokens set Alice 5", "click Alice 55", "show Alice");
		// With 6 tokens the hook at slot 10, costing 5, is bought into slot 1, leaving 1, too few
		// for the SuperKnocker's 4.
		assertPrinted(out, "[Alice] " + P + "§cNicht genügend Tokens!", "[show] slot 0 STICK x1 §6Knocker", "[show] slot 1 FISHING_ROD x1 §7Enterhaken",
				"[show] slot 8 CHEST x1 §6Shop");
		// The tokens stay at the 5 set last, so the click at 55 charged nothing.
		assertTrue(yml("PlayerMem.yml").contains("tokens: 5"));
	}

	@Test
	void luftleufer() throws Exception {
		start();
		// 20 tokens buy two Luftleufer at 10 each, into slots 1 and 2.
		String out = run("join Alice", "tick 10", "/pelvera tokens set Alice 20", "slot Alice 8", "interact Alice", "click Alice 12",
				"click Alice 12", "slot Alice 1", "interact Alice", "tick 1", "block 0 99 0", "show Alice", "slot Alice 2", "interact Alice",
				"sneak Alice true", "tick 1", "block 0 99 0", "sneak Alice false", "tick 200", "block 0 99 0", "show Alice");
		// The one in slot 1 puts GLASS at 0 99 0, the block under Alice at 0.5 100 0.5, and fills
		// her experience bar to 1.0; the second is refused while the first runs. Sneaking takes
		// the glass away within a tick, and 200 ticks later the block is still AIR and the bar at
		// 0.01.
		assertPrinted(out, "GLASS", "[show] Alice world 0.5 100.0 0.5 health 20.0 exp 1.0 velocity 0.0,0.0,0.0 SURVIVAL time 0",
				"[show] slot 2 WOOL x1 §rLuftleufer", "[Alice] §cBitte warte bis der vorherige Luftleufer abgelaufen ist.", "AIR", "AIR",
				"[show] Alice world 0.5 100.0 0.5 health 20.0 exp 0.01 velocity 0.0,0.0,0.0 SURVIVAL time 0");
		assertFalse(out.contains("[show] slot 1"));
		// Quitting while a Luftleufer runs must throw nothing in the ticks after.
		assertFalse(run("interact Alice", "tick 1", "quit Alice", "tick 200").contains("exception"));
	}

	@Test
	void rettungsplatform() throws Exception {
		start();
		String out = run("join Alice", "tick 10", "/pelvera tokens set Alice 6", "slot Alice 8", "interact Alice", "click Alice 14",
				"click Alice 14", "slot Alice 1", "interact Alice", "block -1 98 1", "tick 20", "show Alice", "slot Alice 2",
				"interact Alice", "tick 80", "block 0 98 0");
		// From slot 1 the platform is laid centred at 0 98 0, two blocks under Alice, so its
		// corner -1 98 1 is SLIME_BLOCK; 20 ticks on she is thrown up at 3.0, a second use is
		// refused, and 80 ticks later the centre is AIR.
		assertPrinted(out, "SLIME_BLOCK", "[show] Alice world 0.5 100.0 0.5 health 20.0 exp 0.0 velocity 0.0,3.0,0.0 SURVIVAL time 0",
				"[Alice] §cBitte warte einen augenblick, befor du dieses item erneut einsetzt!", "AIR");
		assertFalse(out.contains("[show] slot 1"));
	}

	@Test
	void lastHit() throws Exception {
		start();
		run("join Alice", "join Bob", "hit Bob Alice");
		// Bob's hit saves him as Alice's lasthit.
		assertTrue(yml("PlayerMem.yml").contains("Alice:\n  kit: Standart\n  lasthit: Bob"));
	}

	@Test
	void fallDeathCreditsTheLastHitter() throws Exception {
		write("plugins/PelveRa/maps.yml", MAPS);
		start();
		// The move to y 40 kills Alice 10 ticks later, and 5 ticks after that she is back at the
		// spawn with her stick.
		String out = run("join Alice", "join Bob", "/pelvera tokens set Alice 1", "/pelvera tokens set Bob 3", "hit Bob Alice",
				"move Alice 10 40 10", "tick 10", "show Alice", "tick 5", "show Alice");
		// The dead line drops rest()'s first 12 characters, " health 20.0", to put health 0.0 in
		// their place.
		assertPrinted(out, "[Bob] " + P + "§7Du hast Alice getötet! §6(+2 Tokens)", "[Alice] " + P + "§7Du wurdest von Bob getötet! §6(-1 Token)",
				"[show] Alice world 10.0 40.0 10.0 health 0.0" + rest().substring(12), "[show] Alice world 10.0 80.0 10.0" + rest(),
				"[show] slot 0 STICK x1 §6Knocker");
		// No death message is printed.
		assertFalse(out.contains("died"));
		assertTrue(yml("stats.yml").contains("Alice:\n  deaths: 1\nBob:\n  kills: 1"));
		// Alice 1 − 1 = 0 and Bob 3 + 2 = 5.
		assertTrue(yml("PlayerMem.yml").contains("Alice:\n  kit: Standart\n  tokens: 0\nBob:\n  kit: Standart\n  tokens: 5"));
		// A last hitter who has left is no killer.
		assertPrinted(run("hit Bob Alice", "quit Bob", "move Alice 10 40 10", "tick 10"), "[Alice] " + P + "§7Du hast dich selbst getötet! §6(-3 Tokens)");
		// The self kill still counts as her second death.
		assertTrue(yml("stats.yml").contains("Alice:\n  deaths: 2"));
	}

	@Test
	void mapSwitchTimer() throws Exception {
		write("plugins/PelveRa/config.yml", "update: file:version.txt\nmapswitchtime: 1\n");
		write("plugins/PelveRa/maps.yml", MAPS);
		start();
		// At 20 ticks a second one minute is 1200 ticks: after 1199 Bob is still at map 1 and the
		// sidebar names One; the 1200th moves him to map 2, names Two and sets world time 6000.
		assertPrinted(run("join Bob", "tick 1199", "show Bob", "tick 1", "show Bob"), "[show] Bob world 10.0 80.0 10.0" + rest(),
				"[show] line 1 One", "[show] Bob world 20.0 80.0 20.0" + rest().replace("time 0", "time 6000"), "[show] line 1 Two");
	}

	@Test
	void playTimeRollsIntoHours() throws Exception {
		write("plugins/PelveRa/stats.yml", "Alice: {playmin: 59, playhours: 2}\n");
		write("plugins/PelveRa/maps.yml", MAPS);
		start();
		// Bob's death, saved before the first run, stays.
		assertPrinted(run("join Alice", "join Bob", "move Bob 10 40 10", "tick 1200", "show Bob"), "[show] Bob world 10.0 80.0 10.0" + rest().replace("time 0", "time 6000"));
		// One minute, 1200 ticks, carries Alice's 59 minutes to 0 and her hours from 2 to 3; Bob
		// gets his first minute next to his saved death.
		assertTrue(yml("stats.yml").contains("Alice:\n  playmin: 0\n  playhours: 3\nBob:\n  deaths: 1\n  playmin: 1"));
	}

	@Test
	void sidebar() throws Exception {
		start();
		// The lines run from 12 down to 1: one player online of at most 20, Alice's tokens, 0 and
		// then 7 after the set and ten ticks, the time to the next map, and Map Undefined, as no
		// map is set up.
		assertPrinted(run("join Alice", "tick 10", "show Alice", "/pelvera tokens set Alice 7", "tick 10", "show Alice"), "[show] sidebar " + P + "§6§lKnockIT",
				"[show] line 12 §2§r", "[show] line 11 §7§l»» §bOnline: §r", "[show] line 10 1/20", "[show] line 8 §7§l»» §bTokens: §r", "[show] line 7 0",
				"[show] line 5 §7§l»» §bNextMap: ", "[show] line 4 4 : 60 Minuten", "[show] line 2 §7§l»» §bMap: ", "[show] line 1 Undefined",
				"[show] line 7 7", "[show] line 4 4 : 59 Minuten");
	}

	@Test
	void staticBoards() throws Exception {
		start();
		run("join Alice", "join Bob");
		// The board class belongs to the plugin the server loaded, so it is found through that
		// plugin's class loader and called by reflection.
		Class<?> board = server.plugins.get(0).getClass().getClassLoader().loadClass("me.pelvera.me.winterguardian.easyscoreboards.StaticSidebarBoard");
		HashMap<String, Integer> ranks = new HashMap<>();
		ranks.put("Alice", 3);
		ranks.put("Bob", 9);
		// The cast to Object passes the array as the one constructor argument instead of spreading
		// it as varargs.
		Object unranked = board.getConstructor(String[].class).newInstance((Object) new String[] { "Titel", "eins", "zwei" });
		Object ranked = board.getConstructor(String.class, HashMap.class).newInstance("Rang", ranks);
		board.getMethod("startDisplay", Collection.class).invoke(unranked, Bukkit.getOnlinePlayers());
		Method startDisplay = board.getMethod("startDisplay", Player.class);
		startDisplay.invoke(ranked, Bukkit.getPlayer("Bob"));
		// The unranked board scores from the top, 2 for eins and 1 for zwei; the ranked one uses
		// each name's number, 9 for Bob above 3 for Alice, and replaces Bob's first board.
		assertPrinted(run("show Alice", "show Bob"), "[show] sidebar Titel", "[show] line 2 eins", "[show] line 1 zwei", "[show] sidebar Rang",
				"[show] line 9 Bob", "[show] line 3 Alice");
		board.getMethod("stopDisplay", Player.class).invoke(ranked, Bukkit.getPlayer("Bob"));
		assertFalse(run("show Bob").contains("sidebar"));
	}
}
