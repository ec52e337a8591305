// Stand-in for the Bukkit API.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;

public class VehicleBlockCollisionEvent extends VehicleEvent {
	public VehicleBlockCollisionEvent(Entity vehicle) { super(vehicle); }
}
