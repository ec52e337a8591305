/*
 * Loads the cart settings from config.yml in the plugin data folder into package-visible fields,
 * and the registered listener reads those fields whenever an event fires. When the file is
 * missing, the code creates it, fills it with defaults, copies those defaults into the fields and
 * saves it. The reloadcarts command repeats the same load-or-create steps, so edited settings
 * apply without a restart. The key names and field assignments appear in three places and must
 * stay identical, or a reload would read different keys than startup.
 */
package com.gmail.mjdietel.mokazon.flyingcarts;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class FlyingCarts extends JavaPlugin implements Listener {
	
	// Booleans
	boolean explode;
	/**
	 * Read on every block collision. Together with explode and destroy, each flag is checked on
	 * its own, so all three can act on one impact.
	 */
	boolean kill;
	/**
	 * Arrow shooting needs both this flag and the arrowsPerm node.
	 */
	boolean arrows;
	boolean destroy;
	/**
	 * Gates the velocity override that runs on every vehicle update.
	 */
	boolean fly;
	
	// Integers
	int upperLimit;
	/**
	 * The upper and lower flying bounds, with defaults of 256 and 0.
	 */
	int lowerLimit;
	
	// Strings
	String flyPerm;
	/**
	 * Permission node strings passed straight to hasPermission.
	 */
	String arrowsPerm;
	
    @Override
    public void onEnable(){
    	// Registers listener
    	getLogger().info("FlyingCarts has started.");
    	// Passing this lets the handlers read the current field values instead of a copy, which is
    	// what makes a reload take effect.
    	getServer().getPluginManager().registerEvents(new listener(this), this);
    	// Creates + loads config
    	File configFile = new File(getDataFolder() + File.separator + "config.yml");
    	// Loads existing config, otherwise creates a new one
		if (configFile.exists()){
			// Keys absent from an existing file are not filled in here. getBoolean and getInt fall
			// back to false and 0, so a missing flyingMinecarts key disables flying.
			FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
			explode = config.getBoolean("explodeOnImpact");
	    	kill = config.getBoolean("killPassengerOnImpact");
	    	arrows = config.getBoolean("arrowShooting");
	    	destroy = config.getBoolean("destroyMinecartOnImpact");
	    	fly = config.getBoolean("flyingMinecarts");
	    	upperLimit = config.getInt("upperLimit");
	    	lowerLimit = config.getInt("lowerLimit");
	    	flyPerm = config.getString("flyPermission");
	    	arrowsPerm = config.getString("arrowsPermission");
		} else {
			// The folder must exist before createNewFile can succeed. A failure is only printed,
			// and loading continues on an empty file.
			getDataFolder().mkdirs();
			try {
				configFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Defaults are set in memory before the fields are read, so the fields get the
			// defaults even if the later save fails.
			FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
			config.set("explodeOnImpact", false);
	    	config.set("killPassengerOnImpact", true);
	    	config.set("destroyMinecartOnImpact", true);
	    	config.set("arrowShooting", true);
	    	config.set("flyingMinecarts", true);
	    	config.set("upperLimit", 256);
	    	config.set("lowerLimit", 0);
	    	config.set("flyPermission", "carts.fly");
	    	config.set("arrowsPermission", "carts.arrows");
	    	
	    	// Loads config
	    	explode = config.getBoolean("explodeOnImpact");
	    	kill = config.getBoolean("killPassengerOnImpact");
	    	arrows = config.getBoolean("arrowShooting");
	    	destroy = config.getBoolean("destroyMinecartOnImpact");
	    	fly = config.getBoolean("flyingMinecarts");
	    	upperLimit = config.getInt("upperLimit");
	    	lowerLimit = config.getInt("lowerLimit");
	    	flyPerm = config.getString("flyPermission");
	    	arrowsPerm = config.getString("arrowsPermission");
	    	
			// Saves config with defaults
	    	try {
				// Writing the defaults means the next start takes the exists branch.
				config.save(configFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
    }
    @Override
    public void onDisable(){
    	getLogger().info("FlyingCarts has stopped.");
    }
    
    /**
     * Only reloadcarts is handled. Returning false for any other command lets Bukkit show that
     * command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if (cmd.getName().equalsIgnoreCase("reloadcarts")) {
    		// Reloads config
    		File configFile = new File(getDataFolder() + File.separator + "config.yml");
        	// Loads existing config, otherwise creates a new one
    		if (configFile.exists()){
    			// The listener picks up these new values on its next event, with no
    			// re-registration.
    			FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    	        explode = config.getBoolean("explodeOnImpact");
    	    	kill = config.getBoolean("killPassengerOnImpact");
    	    	arrows = config.getBoolean("arrowShooting");
    	    	destroy = config.getBoolean("destroyMinecartOnImpact");
    	    	fly = config.getBoolean("flyingMinecarts");
    	    	upperLimit = config.getInt("upperLimit");
    	    	lowerLimit = config.getInt("lowerLimit");
    	    	flyPerm = config.getString("flyPermission");
    	    	arrowsPerm = config.getString("arrowsPermission");
    		} else {
    			// If the file was deleted while the server runs, it is recreated with defaults, as
    			// in onEnable.
    			getDataFolder().mkdirs();
    			try {
    				configFile.createNewFile();
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    			FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    			config.set("explodeOnImpact", false);
    	    	config.set("killPassengerOnImpact", true);
    	    	config.set("destroyMinecartOnImpact", true);
    	    	config.set("arrowShooting", true);
    	    	config.set("flyingMinecarts", true);
    	    	config.set("upperLimit", 256);
    	    	config.set("lowerLimit", 0);
    	    	config.set("flyPermission", "carts.fly");
    	    	config.set("arrowsPermission", "carts.arrows");
    	    	
    	        // Reloads config
    	        explode = config.getBoolean("explodeOnImpact");
    	    	kill = config.getBoolean("killPassengerOnImpact");
    	    	arrows = config.getBoolean("arrowShooting");
    	    	destroy = config.getBoolean("destroyMinecartOnImpact");
    	    	fly = config.getBoolean("flyingMinecarts");
    	    	upperLimit = config.getInt("upperLimit");
    	    	lowerLimit = config.getInt("lowerLimit");
    	    	flyPerm = config.getString("flyPermission");
    	    	arrowsPerm = config.getString("arrowsPermission");
    	    	
    	        // Saves config
    	    	try {
    				config.save(configFile);
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		}
	    	// The message goes to the server log, not to the command sender.
	    	getLogger().info("FlyingCarts has reloaded.");
			return true;
		} else {
			return false;
		}
}
}
