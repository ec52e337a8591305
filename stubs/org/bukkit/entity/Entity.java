// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	final EntityType type;
	final World world;
	Location location;
	Vector velocity = new Vector(0, 0, 0);
	Entity passenger, vehicle;
	Entity(EntityType type, World world, Location location) { this.type = type; this.world = world; this.location = location; }
	public EntityType getType() { return type; }
	public World getWorld() { return world; }
	public Location getLocation() { return location.clone(); }
	public void teleport(Location location) { this.location = location; }
	/**
	 * Returns the stored vector itself, unlike Bukkit, which gives a copy.
	 */
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public boolean isEmpty() { return passenger == null; }
	public Entity getPassenger() { return passenger; }
	public void setPassenger(Entity passenger) { this.passenger = passenger; passenger.vehicle = this; }
	public void remove() {
		if (passenger != null) passenger.vehicle = null;
		passenger = null;
		world.log("removed " + type);
	}
}
