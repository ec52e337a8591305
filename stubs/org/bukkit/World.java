// Stand-in for the Bukkit API.
package org.bukkit;

import java.io.PrintStream;

import org.bukkit.entity.Arrow;
import org.bukkit.util.Vector;

public class World {
	final PrintStream out;
	public World(PrintStream out) { this.out = out; }
	public void log(String line) { out.println(line); }
	/**
	 * Ignores spread, unlike Bukkit, which scatters the direction by it.
	 */
	public Arrow spawnArrow(Location location, Vector direction, float speed, float spread) {
		Arrow arrow = new Arrow(this, location);
		arrow.setVelocity(direction.normalize().multiply(speed));
		return arrow;
	}
	public void createExplosion(Location location, float power) { log("explosion at " + location + " power " + power); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { log("sound " + sound + " at " + location); }
}
