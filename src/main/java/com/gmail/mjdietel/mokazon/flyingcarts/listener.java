package com.gmail.mjdietel.mokazon.flyingcarts;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.vehicle.VehicleBlockCollisionEvent;
import org.bukkit.event.vehicle.VehicleDamageEvent;
import org.bukkit.event.vehicle.VehicleUpdateEvent;
import org.bukkit.util.Vector;

/**
 * Settings are read from plugin when each event fires, so a reload applies without
 * re-registering.
 */
public class listener implements Listener {
	FlyingCarts plugin;
	public listener(FlyingCarts plugin){
		this.plugin=plugin;
	}
	// Arrows
	@EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
		// Only clicks in the air fire arrows; clicks on a block do not.
		if (event.getAction().toString() == "LEFT_CLICK_AIR" || (event.getAction().toString() == "RIGHT_CLICK_AIR")){
			Player player = event.getPlayer();
			// Checks if a player is in a minecart
			if (player.isInsideVehicle()){
				if(player.getVehicle().getType() == EntityType.MINECART){
					if (plugin.arrows && player.hasPermission(plugin.arrowsPerm)){
						// Shoot arrow
						Arrow arrow = player.launchProjectile(Arrow.class);
						// Gets location
						Location location = arrow.getLocation();
				    	// The launched arrow only supplies the velocity. A second arrow is spawned
				    	// 1 block higher with speed 3.0 and spread 2.0, and the first is removed,
				    	// so one arrow flies.
				    	location.setY(location.getY() + 1.0);
				    	// Set arrow
				    	Arrow spawnedArrow = player.getWorld().spawnArrow(location, arrow.getVelocity(), 3.0f, 2.0f);
				    	spawnedArrow.setShooter(player);
				    	arrow.remove();
						}}}}}
	
	// Cancel minecart being damaged while a player rides it
	@EventHandler
	public void onVehicleDamage(VehicleDamageEvent event) {
		if(event.getVehicle().getType() == EntityType.MINECART){
			if(!event.getVehicle().isEmpty()){
				if(event.getVehicle().getPassenger() instanceof Player){
					Minecart minecart = (Minecart) event.getVehicle();
					Player player = (Player) minecart.getPassenger();
					// Checks if person is riding
					if((event.getVehicle().getPassenger()) == player){
						// Cancels minecart damage
						event.setCancelled(true);
						}}}}}

	// Minecart collision
	@EventHandler
	public void onVehicleCollide(VehicleBlockCollisionEvent event) {
		if(event.getVehicle().getType() == EntityType.MINECART){
			if(!event.getVehicle().isEmpty()){
				if(event.getVehicle().getPassenger() instanceof Player){
					Minecart minecart = (Minecart) event.getVehicle();
					Player player = (Player) minecart.getPassenger();
					// Explode power (if boolean)
					if (plugin.explode){player.getWorld().createExplosion(player.getLocation(), 5);}
					// Kill passenger (if boolean)
					if (plugin.kill){
						// 10000 damage is far above normal player health, so the rider dies.
						player.damage(10000);
					}
					// Destroy minecart (if boolean)
					if (plugin.destroy){
						player.getWorld().playSound(player.getLocation(), Sound.EXPLODE, 2, 1);
						// The explosion and damage run before removal, while the rider is still
						// seated.
						minecart.remove();
					}}}}}

	// Flying
	@EventHandler
	public void onVehicleUpdate(VehicleUpdateEvent event){
		// Check init parameters (if minecart + has player)
		if(event.getVehicle().getType() == EntityType.MINECART){
			if(!event.getVehicle().isEmpty()){
				if(event.getVehicle().getPassenger() instanceof Player){
					Minecart minecart = (Minecart) event.getVehicle();
					Player player = (Player) minecart.getPassenger();
					// Change velocity (if boolean) and (Permission node)
					if (plugin.fly){
						if(player.hasPermission(plugin.flyPerm)){
							// Looking straight up gives y 1, then 4, then 1.6. Looking straight
							// down gives -1, then -4, then -1.6, then -1.3 after the +0.3.
							Vector vec = player.getLocation().getDirection();
							// Multiply movement
							vec.multiply(4);
							// Scale vertical movement
							vec.setY(vec.getY() * 0.4);
							// Makes downward movements a little bit slower
							if (vec.getY() < 0){vec.setY(vec.getY() + 0.3);}
							// Stops from flying too high
							if (minecart.getLocation().getY() > plugin.upperLimit){vec.setY(-1.5);}
							// Stops from flying too low
							if (minecart.getLocation().getY() < plugin.lowerLimit){vec.setY(1.5);}
							// Resets the flying velocity modifier
							minecart.setFlyingVelocityMod(new Vector(0, 0, 0));
							// The lower-limit check runs last, so it wins if lowerLimit exceeds
							// upperLimit. This runs on every vehicle update, so the cart keeps
							// following the rider's view.
							minecart.setVelocity(vec);
						}}}}}}
}
