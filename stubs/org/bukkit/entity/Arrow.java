// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Arrow extends Entity {
	public Arrow(World world, Location location) { super(EntityType.ARROW, world, location); }
	/**
	 * Only logs; Bukkit stores the shooter on the arrow.
	 */
	public void setShooter(Player shooter) { world.log("arrow at " + location + " moving " + velocity + " shot by " + shooter.type); }
}
