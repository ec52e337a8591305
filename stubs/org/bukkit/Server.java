// Stand-in for a Bukkit server: loads the plug-in through plugin.yml and drives one world from console lines.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.vehicle.VehicleBlockCollisionEvent;
import org.bukkit.event.vehicle.VehicleDamageEvent;
import org.bukkit.event.vehicle.VehicleUpdateEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server, which is an interface, this class loads the plugin.yml main class
 * itself, holds one player and one minecart at (0, 64, 0), and turns each console word into an
 * event or a command.
 */
public class Server {
	final PluginManager pluginManager = new PluginManager();
	final PrintStream out;
	final Map<String, Map<String, String>> commands;
	final JavaPlugin plugin;
	final Player player;
	final Minecart minecart;

	public Server(PrintStream out, File pluginsFolder) throws Exception {
		this.out = out;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Logger logger = new Logger(name, null) { public void log(LogRecord record) { out.println("[" + name + "] " + record.getMessage()); } };
		plugin.init(this, logger, new File(pluginsFolder, name));
		plugin.onEnable();
		World world = new World(out);
		player = new Player(world, new Location(0, 64, 0, 0, 0));
		minecart = new Minecart(world, new Location(0, 64, 0, 0, 0));
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			// Grants a single permission node, unlike Bukkit's op, which makes the player an
			// operator.
			case "op" -> player.addPermission(words[1]);
			case "ride" -> minecart.setPassenger(player);
			case "look" -> player.teleport(new Location(0, 64, 0, Float.parseFloat(words[1]), Float.parseFloat(words[2])));
			case "height" -> minecart.teleport(new Location(0, Double.parseDouble(words[1]), 0, 0, 0));
			case "click" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1])));
			case "tick" -> {
				pluginManager.callEvent(new VehicleUpdateEvent(minecart));
				out.println("velocity " + minecart.getVelocity());
			}
			case "hit" -> pluginManager.callEvent(new VehicleBlockCollisionEvent(minecart));
			case "damage" -> {
				VehicleDamageEvent event = new VehicleDamageEvent(minecart);
				pluginManager.callEvent(event);
				out.println("damage cancelled: " + event.isCancelled());
			}
			default -> {
				Map<String, String> command = commands.get(words[0]);
				if (command == null) out.println("Unknown command");
				else if (!plugin.onCommand(new CommandSender() {}, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) out.println(command.get("usage"));
			}
		}
	}

	public void stop() { plugin.onDisable(); }

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out, new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) server.dispatch(line);
		server.stop();
	}
}
