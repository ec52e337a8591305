// Stand-in for the Bukkit API.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;

public class VehicleUpdateEvent extends VehicleEvent {
	public VehicleUpdateEvent(Entity vehicle) { super(vehicle); }
}
