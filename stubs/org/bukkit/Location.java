// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	double x, y, z;
	float yaw, pitch;
	public Location(double x, double y, double z, float yaw, float pitch) { this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
	public double getY() { return y; }
	public void setY(double y) { this.y = y; }
	public Location clone() { return new Location(x, y, z, yaw, pitch); }
	public Vector getDirection() {
		double horizontal = Math.cos(Math.toRadians(pitch));
		return new Vector(-horizontal * Math.sin(Math.toRadians(yaw)), -Math.sin(Math.toRadians(pitch)), horizontal * Math.cos(Math.toRadians(yaw)));
	}
	/**
	 * Prints rounded coordinates only; Bukkit's text also gives world, yaw and pitch.
	 */
	public String toString() { return new Vector(x, y, z).toString(); }
}
