/*
 * Runs the warp plug-in end to end: each test feeds lines to a fresh Console and checks the
 * captured printout or reads warps.yml back from disk. Setup always takes four lines in this
 * order: open the setup menu, click slot 8, type the name in chat, then type the item. Delayed
 * work, such as the teleport, only shows up in the output once stop has let the scheduler finish.
 */
package dev.jalnelix.warp_gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.Console;

/** Drives the plug-in as plugin.yml loads it, through the console's lines; warps.yml lies under target/. */
class WarpTest {
	/**
	 * Collects all console output; run clears it per call, but the teleport test reads it again
	 * after the scheduler has stopped.
	 */
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	/**
	 * Replaced on each load; each new Console builds a new Server, which becomes the one
	 * Bukkit.getServer returns.
	 */
	Console console;

	@BeforeEach
	void start() throws Exception {
		// Deleting first keeps warps from one test leaking into the next.
		new File("plugins/WarpGUI/warps.yml").delete();
		load();
	}

	void load() throws Exception {
		console = new Console(new PrintStream(printed, true, "UTF-8"));
	}

	@AfterEach
	void stop() throws Exception {
		// Lets tasks still waiting run, then ends the server thread, so no test leaves a thread
		// behind.
		console.server.getScheduler().stop();
	}

	void restart() throws Exception {
		// Stopping before loading again lets pending tasks finish before a new plug-in reads the
		// same warps.yml.
		stop();
		load();
	}

	String run(String... lines) throws Exception {
		// Clearing first means the result holds only what these lines printed.
		printed.reset();
		for(String line : lines) {
			console.handle(line);
		}
		return printed.toString("UTF-8");
	}

	String setup(String name, String item) throws Exception {
		// Slot 8 is the Create Warp button; the name line and then the item line finish setup.
		return run("/warp setup", ":click 8", name, item);
	}

	Main main() {
		return (Main) console.plugin;
	}

	FileConfiguration saved() {
		// Reloads from disk each call, so assertions see what was saved, not what the plug-in
		// holds in memory.
		return YamlConfiguration.loadConfiguration(main().file);
	}

	@Test
	void enableRegistersTheCommandAndAlias() throws Exception {
		assertEquals(new File("plugins/WarpGUI/warps.yml"), main().file);
		assertTrue(run("/w").contains("Warp GUI"));
	}

	@Test
	void infoScreenForPlayersOnly() throws Exception {
		String out = run("/warp");
		assertTrue(out.contains("Steve: Warp GUI\nSteve: Developed by blockmaker\nSteve: > Click Here < (link https://plugins.example/members/blockmaker/)"));
		assertTrue(out.contains("type /warp help"));
		assertEquals("console: Warp >> You can only warp as a Player.\n", run(":console warp"));
	}

	@Test
	void helpNeedsPermission() throws Exception {
		String out = run("/warp help");
		assertTrue(out.contains("/warp menu (/w) | Opens the Warp Hub.") && out.contains("/warp setup") && out.contains("/warp delete"));
		assertEquals("", run(":deop", "/warp help"));
	}

	@Test
	void setupMenuNeedsPermission() throws Exception {
		String out = run("/warp setup");
		assertTrue(out.contains("opens menu Warp >> Setup Warp\n  slot 0: PAPER \"Instructions to create a Warp:\""));
		assertTrue(out.contains("  slot 8: WOOL:13 \"Create Warp\""));
		assertEquals("Steve: Warp >> You don't have permission.\n", run(":deop", "/warp setup"));
	}

	@Test
	void createWarpKeepsLocationAndAsksForName() throws Exception {
		String out = run(":tp 10 70 5", "/warp setup", ":click 8");
		assertTrue(out.contains("Write the Name of the Warp in the Chat >>\nSteve * menu closed"));
		run(":tp 0 0 0", "spawn");
		assertEquals(10.0, saved().getDouble("spawn.x"));
		run("STONE", "/warp setup", ":click 8", ":tp 7 70 7", "/warp setup", ":click 8", "mine", "DIAMOND");
		assertEquals(7.0, saved().getDouble("mine.x"));
		assertEquals("DIAMOND", saved().getString("mine.i"));
		// The item line must not be read as a second warp name.
		assertFalse(saved().contains("DIAMOND"));
	}

	@Test
	void nameStepSavesLocationOrRejectsName() throws Exception {
		String out = run(":tp 3 70 5", "/warp setup", ":click 8", "two words", "a.b", "spawn");
		// The text appears twice, for "two words" and "a.b", so split yields 3 pieces.
		assertEquals(3, out.split("Only one word allowed!").length);
		assertTrue(out.contains("spawn was successfully saved.") && out.contains("enter the Item Name"));
		// Console echoes "<Steve>" only for chat the plug-in leaves uncancelled, so each name line
		// was taken by setup.
		assertFalse(out.contains("<Steve>"));
		assertEquals("world", saved().getString("spawn.w"));
		assertEquals(3.0, saved().getDouble("spawn.x"));
		assertEquals(5.0, saved().getDouble("spawn.z"));
		run("DIAMOND");
		// A name already saved is refused.
		assertTrue(run("/warp setup", ":click 8", "spawn").contains("This warp already exists!"));
	}

	@Test
	void itemStepSavesKnownItemOnly() throws Exception {
		// "a b" fails as an invalid name and "nothing" as an unknown item; EMERALD then completes
		// setup.
		String out = setup("spawn", "a b") + run("nothing", "EMERALD");
		assertTrue(out.contains("Enter a valid Item Name"));
		assertTrue(out.contains("Item Name not found."));
		assertTrue(out.contains("SETUP COMPLETE"));
		assertEquals("EMERALD", saved().getString("spawn.i"));
	}

	@Test
	void itemNameInLowerCaseIsListed() throws Exception {
		setup("spawn", "diamond");
		assertTrue(run("/warp menu").contains("slot 0: DIAMOND \"spawn\""));
	}

	@Test
	void hubListsEveryWarp() throws Exception {
		setup("spawn", "DIAMOND");
		setup("mine", "STONE");
		String out = run("/w menu");
		assertTrue(out.contains("opens menu Warp >> All Warps\n  slot 0: DIAMOND \"spawn\" [Click to Teleport >>]\n  slot 1: STONE \"mine\""));
		for(int i = 0; i < 8; i++) {
			// With spawn and mine in slots 0 and 1, w0 to w7 fill slots 2 to 9, so w7 lands in
			// slot 9.
			setup("w" + i, "STONE");
		}
		assertTrue(run("/w menu", "/warp delete").contains("slot 9: STONE \"w7\" [Click to DELETE >>]"));
		// Setup stopped after the name still lists the warp, shown as PAPER in the next slot, 10.
		assertTrue(run("/warp setup", ":click 8", "home", "/w menu").contains("slot 10: PAPER \"home\""));
		assertEquals("Steve: Warp >> You don't have permission.\n", run(":deop", "/warp menu"));
	}

	@Test
	void teleportAfterThreeSeconds() throws Exception {
		run(":tp 10 70 5");
		setup("spawn", "DIAMOND");
		String out = run(":tp 0 0 0", "/warp menu", ":click 0");
		assertTrue(out.contains("potion effect CONFUSION") && out.contains("potion effect BLINDNESS"));
		assertTrue(out.contains("You will get warped within 3 seconds.") && out.contains("menu closed"));
		assertFalse(out.contains("You got warped"));
		// Waits for the delayed teleport to run; output is read without clearing, so it still
		// holds the menu click.
		console.server.getScheduler().stop();
		out = printed.toString("UTF-8");
		assertTrue(out.contains("Steve * now at world 10.0 70.0 5.0\nSteve: Warp >> You got warped to spawn."));
		assertEquals(10.0, console.steve.getLocation().getX());
	}

	@Test
	void deleteMenuNeedsPermission() throws Exception {
		setup("spawn", "DIAMOND");
		assertTrue(run("/warp delete").contains("opens menu Warp >> Delete Warps\n  slot 0: DIAMOND \"spawn\" [Click to DELETE >>]"));
		assertEquals("Steve: Warp >> You don#t have permission.\n", run(":deop", "/warp delete"));
	}

	@Test
	void deleteRemovesTheWholeWarp() throws Exception {
		setup("spawn", "DIAMOND");
		setup("mine", "STONE");
		assertTrue(run("/warp delete", ":click 0").contains("You deleted the Warp spawn."));
		assertFalse(saved().contains("spawn"));
		assertTrue(saved().contains("mine"));
		// Removing spawn moves mine up to slot 0.
		assertTrue(run("/warp menu").endsWith("All Warps\n  slot 0: STONE \"mine\" [Click to Teleport >>]\n"));
	}

	@Test
	void unknownSubcommandOrTooManyWords() throws Exception {
		String notFound = "Steve: Warp >> I did not find that. Try /warp help for help.\n";
		// An extra word gets the same reply as an unknown subcommand.
		assertEquals(notFound + notFound, run("/warp foo", "/warp a b"));
	}

	@Test
	void warpsLastAcrossRestart() throws Exception {
		run(":tp 10 70 5");
		setup("spawn", "DIAMOND");
		run(":tp -3 65 8");
		setup("mine", "STONE");
		restart();
		// The stub Location prints as world name then x y z.
		assertEquals("world 10.0 70.0 5.0", main().finalwarps.get("spawn").toString());
		assertEquals("world -3.0 65.0 8.0", main().finalwarps.get("mine").toString());
	}
}
