// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	/** The plugin.yml of the plug-in being constructed. */
	static Map<String, Object> description;
	File dataFolder;
	List<Command> commands = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public JavaPlugin() {
		dataFolder = new File("plugins", (String) description.get("name"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for(String name : declared.keySet()) {
			commands.add(new Command(name, (List<String>) declared.get(name).getOrDefault("aliases", new ArrayList<>())));
		}
	}

	/** Constructs the main class that plugin.yml names, as the server does at start. */
	public static JavaPlugin load() throws ReflectiveOperationException {
		description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		return (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
	}

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/** The command declared in plugin.yml under this name or alias. */
	public Command getCommand(String name) {
		for(Command command : commands) {
			if(command.getName().equals(name) || command.getAliases().contains(name)) {
				return command;
			}
		}
		return null;
	}
}
