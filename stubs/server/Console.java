// Stand-in for the server: loads the plug-in through plugin.yml, then lets one player, Steve, play.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
	public final Server server;
	public final Player steve;
	final CommandSender console = new CommandSender("console");
	public final JavaPlugin plugin;

	public Console(PrintStream out) throws ReflectiveOperationException {
		server = new Server(out);
		steve = new Player("Steve", new Location(server.getWorld("world"), 0, 64, 0));
		plugin = JavaPlugin.load();
		plugin.onEnable();
	}

	/** Does what one line of input says, on the server thread. */
	public void handle(String line) throws Exception {
		String[] words = line.split(" ");
		server.getScheduler().runNow(() -> {
			if(line.startsWith("/")) {
				command(steve, line.substring(1));
			} else if(words[0].equals(":console")) {
				command(console, line.substring(line.indexOf(' ') + 1));
			} else if(words[0].equals(":click")) {
				click(Integer.parseInt(words[1]));
			} else if(words[0].equals(":tp")) {
				steve.teleport(new Location(server.getWorld("world"), Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
			} else if(line.equals(":op") || line.equals(":deop")) {
				steve.op = line.equals(":op");
			} else {
				chat(line);
			}
		});
	}

	void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = plugin.getCommand(words[0]);
		if(command == null) {
			// Shorter than the usual server reply, which also points to /help.
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	void click(int slot) {
		if(steve.open == null) {
			server.print("Steve has no menu open.");
			return;
		}
		ItemStack item = steve.open.getItem(slot);
		server.getPluginManager().callEvent(new InventoryClickEvent(steve, steve.open, item == null ? new ItemStack(Material.AIR) : item));
	}

	void chat(String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(steve, message);
		server.getPluginManager().callEvent(event);
		if(!event.isCancelled()) {
			server.print("<Steve> " + message);
		}
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null;) {
			console.handle(line);
		}
		console.server.getScheduler().stop();
	}
}
