/*
 * Runs the plug-in end to end through the stub Server: each test starts servers on a fresh
 * temporary plugins folder, feeds them console lines in order, and checks the text printed into
 * one shared buffer and the config file on disk. Lines run in sequence, so permissions and riding
 * must come before the click or tick they affect. The buffer keeps growing across the servers of
 * one test, so each assertFalse covers all of them.
 */
package com.gmail.mjdietel.mokazon.flyingcarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FlyingCartsTest {
	/**
	 * The exact config text expected on disk; the stub saves its LinkedHashMap in block style, so
	 * these keys must keep the order in which they were set.
	 */
	static final String DEFAULTS = "explodeOnImpact: false\nkillPassengerOnImpact: true\ndestroyMinecartOnImpact: true\narrowShooting: true\n"
			+ "flyingMinecarts: true\nupperLimit: 256\nlowerLimit: 0\nflyPermission: carts.fly\narrowsPermission: carts.arrows\n";
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	Server start(String... lines) throws Exception {
		Server server = new Server(new PrintStream(printed, true), folder.getRoot());
		for (String line : lines) server.dispatch(line);
		return server;
	}

	File config() { return new File(folder.getRoot(), "FlyingCarts/config.yml"); }

	void writeConfig(String text) throws Exception {
		config().getParentFile().mkdirs();
		Files.writeString(config().toPath(), text);
	}

	boolean printed(String text) { return printed.toString().contains(text); }

	@Test public void startWritesTheDefaults() throws Exception {
		start();
		assertEquals(DEFAULTS, Files.readString(config().toPath()));
		assertTrue(printed("FlyingCarts has started."));
	}

	@Test public void startUsesAnExistingConfigAndExplodesAtTheRider() throws Exception {
		writeConfig(DEFAULTS.replace("explodeOnImpact: false", "explodeOnImpact: true"));
		start("ride", "hit");
		assertTrue(printed("explosion at (0.0, 64.0, 0.0) power 5.0"));
	}

	@Test public void missingKeysAreNotFilledIn() throws Exception {
		writeConfig("upperLimit: 256\n");
		// With only upperLimit present, the stub gives false for the missing switches and null for
		// both permission nodes, so the granted nodes still yield no arrow and zero velocity.
		start("op carts.fly", "op carts.arrows", "ride", "look 0 -90", "click LEFT_CLICK_AIR", "tick");
		assertFalse(printed("arrow"));
		assertTrue(printed("velocity (0.0, 0.0, 0.0)"));
		assertEquals("upperLimit: 256\n", Files.readString(config().toPath()));
	}

	@Test public void reloadTakesANewConfigAndRewritesADeletedOne() throws Exception {
		Server server = start("op carts.arrows", "ride");
		writeConfig(DEFAULTS.replace("arrowShooting: true", "arrowShooting: false"));
		server.dispatch("reloadcarts");
		server.dispatch("click LEFT_CLICK_AIR");
		assertFalse(printed("arrow"));
		assertTrue(printed("FlyingCarts has reloaded."));
		// A false return from onCommand makes the stub Server print the command's usage, so this
		// checks that no line naming the command appeared.
		assertFalse(printed("/reloadcarts"));
		config().delete();
		server.dispatch("reloadcarts");
		assertEquals(DEFAULTS, Files.readString(config().toPath()));
		assertFalse(new FlyingCarts().onCommand(null, new Command("other"), "other", new String[0]));
	}

	@Test public void riderClickingAirShootsOneArrowABlockUp() throws Exception {
		start("op carts.arrows", "ride", "click LEFT_CLICK_AIR");
		// Yaw 0 and pitch 0 give direction (0, 0, 1), so the expected speed is 3 along z, starting
		// one block above the rider's y of 64.
		assertTrue(printed("arrow at (0.0, 65.0, 0.0) moving (0.0, 0.0, 3.0) shot by PLAYER\nremoved ARROW\n"));
		// A single "arrow at" splits the text into exactly two parts.
		assertEquals(2, printed.toString().split("arrow at").length);
	}

	@Test public void noArrowForABlockClickAWalkerOrARiderWithoutTheNode() throws Exception {
		start("op carts.arrows", "click LEFT_CLICK_AIR", "ride", "click RIGHT_CLICK_BLOCK");
		start("ride", "click LEFT_CLICK_AIR");
		// Upper-case ARROW appears only in "removed ARROW", which follows each shot, so this fails
		// if either server fired.
		assertFalse(printed("ARROW"));
	}

	@Test public void damageIsCancelledOnlyWhileRidden() throws Exception {
		start("damage", "ride", "damage");
		assertTrue(printed("damage cancelled: false\ndamage cancelled: true\n"));
	}

	@Test public void impactKillsTheRiderAndDestroysTheMinecart() throws Exception {
		start("ride", "hit");
		// Player.damage clamps at zero, so 0.0 means at least the starting 20 was dealt.
		assertTrue(printed("player health 0.0\nsound EXPLODE at (0.0, 64.0, 0.0)\nremoved MINECART\n"));
		assertFalse(printed("explosion"));
	}

	@Test public void riderLookingUpFlies() throws Exception {
		start("op carts.fly", "ride", "look 0 -90", "tick");
		assertTrue(printed("velocity (0.0, 1.6, 0.0)"));
	}

	@Test public void flyingDownIsSlowerAndTheLimitsTurnTheMinecartBack() throws Exception {
		start("op carts.fly", "ride", "look 0 90", "tick", "height 257", "tick", "height -1", "tick");
		// Heights 257 and -1 lie beyond upperLimit 256 and lowerLimit 0; the velocity printed
		// after each one points back inside.
		assertTrue(printed("velocity (0.0, -1.3, 0.0)\nvelocity (0.0, -1.5, 0.0)\nvelocity (0.0, 1.5, 0.0)\n"));
	}

	@Test public void noFlyingWithoutTheNodeOrTheSetting() throws Exception {
		start("ride", "look 0 -90", "tick");
		writeConfig(DEFAULTS.replace("flyingMinecarts: true", "flyingMinecarts: false"));
		start("op carts.fly", "ride", "look 0 -90", "tick");
		assertFalse(printed("velocity (0.0, 1.6"));
	}

	@Test public void stopLogsIt() throws Exception {
		start().stop();
		assertTrue(printed("FlyingCarts has stopped."));
	}
}
