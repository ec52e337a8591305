// Stand-in for the Bukkit API.
package org.bukkit.util;

public class Vector {
	double x, y, z;
	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double getY() { return y; }
	public Vector setY(double y) { this.y = y; return this; }
	public Vector multiply(double factor) { x *= factor; y *= factor; z *= factor; return this; }
	public Vector normalize() { return multiply(1 / Math.sqrt(x * x + y * y + z * z)); }
	/**
	 * Rounds to two places, unlike Bukkit's plain comma-joined values.
	 */
	public String toString() { return "(" + round(x) + ", " + round(y) + ", " + round(z) + ")"; }
	static double round(double value) { return Math.round(value * 100) / 100.0; }
}
