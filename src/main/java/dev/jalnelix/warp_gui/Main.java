/*
 * Loads warps.yml once, when the plugin object is built, and keeps it as the one configuration
 * that the command and listener read, change and save through saveCustomYml. On enable it turns
 * each top-level name into a Location in finalwarps and registers both handlers.
 */
package dev.jalnelix.warp_gui;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	HashMap<String, Location> finalwarps = new HashMap<>();
	List<String> enter = new ArrayList<>();
	List<String> item = new ArrayList<>();
	
	File file = new File(getDataFolder() +"/warps.yml");
	FileConfiguration warplist = YamlConfiguration.loadConfiguration(file);
	
	public void onEnable() {
	
		finalwarps.clear();
		for(String name : warplist.getKeys(false)) {
			// The chat setup writes only w, x, y, z and i, so pi and ya read as 0 unless the file
			// holds them.
			Location loc = new Location(Bukkit.getServer().getWorld(warplist.getString(name + ".w")), warplist.getDouble(name + ".x"), warplist.getDouble(name + ".y"), warplist.getDouble(name + ".z"), warplist.getLong(name + ".pi"), warplist.getLong(name + ".ya"));
			// Keyed by the bare name, as the teleport click looks it up.
			finalwarps.put(name, loc);
		}
		
		PluginManager pm = Bukkit.getPluginManager();
		getCommand("warp").setExecutor(new WarpCommand(this)); // commands
		pm.registerEvents(new InventoryEvents(this),this);		// inventory events
	}
	
	
	public void saveCustomYml(FileConfiguration warplist, File file) { // saving the warps
		try {
			// A failed save only prints the stack trace, and the in-memory change stays.
			warplist.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
