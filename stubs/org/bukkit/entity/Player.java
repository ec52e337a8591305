// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;

public class Player extends Entity {
	final Set<String> permissions = new HashSet<>();
	double health = 20;
	public Player(World world, Location location) { super(EntityType.PLAYER, world, location); }
	public void addPermission(String node) { permissions.add(node); }
	public boolean hasPermission(String node) { return permissions.contains(node); }
	public boolean isInsideVehicle() { return vehicle != null; }
	public Entity getVehicle() { return vehicle; }
	public void damage(double amount) {
		health = Math.max(0, health - amount);
		world.log("player health " + health);
	}
	public <T> T launchProjectile(Class<T> type) {
		// Spawns at the feet with speed 1, unlike Bukkit, which launches from eye height.
		Arrow arrow = new Arrow(world, getLocation());
		arrow.setVelocity(location.getDirection());
		return type.cast(arrow);
	}
}
