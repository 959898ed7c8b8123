/*
 * Checks the limits under the jobs: token losses on death, refused token commands, the cap on kits
 * and a platform blocked at its centre.
 */
package me.pelvera;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The rules and error paths that the jobs rest on. */
class RulesTest extends ServerTest {

	@Test
	void selfKillCostsThreeTokensDownToZeroAndTheLastHitIsForgotten() throws Exception {
		write("plugins/PelveRa/maps.yml", MAPS);
		start();
		// From 6 tokens Bob's kill costs 1, leaving 5; the last hit is then forgotten, so the next
		// fall is a self kill costing 3, leaving 2.
		String out = run("join Alice", "join Bob", "/pelvera tokens set Alice 6", "hit Bob Alice", "move Alice 10 40 10", "tick 15",
				"move Alice 10 40 10", "tick 15");
		assertPrinted(out, "[Alice] " + P + "§7Du wurdest von Bob getötet! §6(-1 Token)", "[Alice] " + P + "§7Du hast dich selbst getötet! §6(-3 Tokens)");
		assertTrue(yml("PlayerMem.yml").contains("Alice:\n  kit: Standart\n  tokens: 2"));
		// A third self kill takes the 2 to 0, not below, and makes three deaths.
		run("move Alice 10 40 10", "tick 15");
		assertTrue(yml("PlayerMem.yml").contains("Alice:\n  kit: Standart\n  tokens: 0"));
		assertTrue(yml("stats.yml").contains("Alice:\n  deaths: 3"));
	}

	@Test
	void setTokensRefusesLettersOfflinePlayersAndTooFewArguments() throws Exception {
		start();
		// The letters in 1x, the offline Carl, missing arguments and the unknown action give are
		// each refused.
		assertPrinted(run("join Bob", "/pelvera tokens set Bob 1x", "/pelvera tokens set Carl 5", "/pelvera tokens set", "/pelvera tokens give Bob"),
				"[console] " + P + "§cBenutze /pelvera tokens [set/test] [Player] §4[Ammount] §c(Ohne Buchstaben)",
				"[console] " + P + "§cSpieler Existiert nicht oder ist nicht Online!", "[console] " + P + "§cBenutze /pelvera tokens [set/test] [Player] [Ammount]",
				"[console] " + P + "§cBenutze /pelvera tokens [set/test] [Player] [Ammount]");
		assertTrue(!yml("PlayerMem.yml").contains("tokens"));
	}

	@Test
	void noKitOnceSlotSevenIsTaken() throws Exception {
		start();
		// From 100 tokens seven platforms at 3 fill slots 1 to 7 for 21, leaving 79; the eighth is
		// refused.
		String out = run("join Alice", "tick 10", "/pelvera tokens set Alice 100", "slot Alice 8", "interact Alice", "click Alice 14", "click Alice 14",
				"click Alice 14", "click Alice 14", "click Alice 14", "click Alice 14", "click Alice 14", "click Alice 14", "show Alice");
		assertPrinted(out, "[Alice] §cDu Kannst nicht mehr kits kaufen!", "[show] slot 7 SLIME_BLOCK x1 §2Rettungsplatform");
		assertTrue(yml("PlayerMem.yml").contains("tokens: 79"));
	}

	@Test
	void noPlatformOnAnOccupiedCentre() throws Exception {
		start();
		// The chest placed at 0 98 0 blocks the platform's centre, so none is laid: its corner 1
		// 98 0 stays AIR and the item stays.
		String out = run("join Alice", "op Alice", "tick 10", "Alice /build", "slot Alice 8", "place Alice 0 98 0", "/pelvera tokens set Alice 3",
				"interact Alice", "click Alice 14", "slot Alice 1", "interact Alice", "block 1 98 0", "show Alice");
		assertPrinted(out, "[Alice] " + P + "§cPlatform konnte nicht gespawnt werden!", "AIR", "[show] slot 1 SLIME_BLOCK x1 §2Rettungsplatform");
	}
}
