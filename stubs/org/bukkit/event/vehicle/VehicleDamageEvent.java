// Stand-in for the Bukkit API.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;

public class VehicleDamageEvent extends VehicleEvent {
	boolean cancelled;
	/**
	 * Bukkit's event also carries the attacker and the damage.
	 */
	public VehicleDamageEvent(Entity vehicle) { super(vehicle); }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
