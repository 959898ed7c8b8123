package me.pelvera;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server in target/test-server with the plugin from target/classes, loaded as
 * the server loads it, and drives it by console lines.
 */
abstract class ServerTest {

	static final String P = "§8[§6PelveRa§8] ";
	/** Two maps, spawns at 10 80 10 and 20 80 20, safe radius 3. */
	static final String MAPS = "maps:\n  '1': {name: One, x: 10, y: 80, z: 10, world: world, safe: 3}\n"
			+ "  '2': {name: Two, x: 20, y: 80, z: 20, world: world, safe: 3}\n";

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	CraftServer server;

	/** An empty plugins/PelveRa whose config.yml points the update check at version.txt, holding 1.0. */
	@BeforeEach
	void prepare() throws IOException {
		delete(new File("plugins"));
		write("version.txt", "1.0");
		write("plugins/PelveRa/config.yml", "update: file:version.txt\n");
	}

	/** Returns what the start printed. */
	String start() throws IOException {
		printed.reset();
		server = new CraftServer(new PrintStream(printed, true, "UTF-8"));
		server.load(new File("../classes"));
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	/** Returns what the console lines printed. */
	String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			server.console(line);
		}
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	static String yml(String name) throws IOException {
		return new String(Files.readAllBytes(Paths.get("plugins/PelveRa", name)), StandardCharsets.UTF_8);
	}

	static void write(String path, String text) throws IOException {
		Files.createDirectories(Paths.get(path).toAbsolutePath().getParent());
		Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Each line printed whole, in this order. */
	static void assertPrinted(String out, String... lines) {
		String text = "\n" + out;
		int at = 0;
		for (String line : lines) {
			at = text.indexOf("\n" + line + "\n", at);
			assertTrue(at >= 0, "missing \"" + line + "\" in:\n" + out);
			at += line.length();
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
