// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Minecart extends Entity {
	public Minecart(World world, Location location) { super(EntityType.MINECART, world, location); }
	public void setFlyingVelocityMod(Vector flyingVelocityMod) {} // no game physics here to apply it to
}
