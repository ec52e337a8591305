// Stand-in for the Bukkit API.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;

public class VehicleEvent {
	final Entity vehicle;
	VehicleEvent(Entity vehicle) { this.vehicle = vehicle; }
	public Entity getVehicle() { return vehicle; }
}
