// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
	String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print(name + ": " + message.trim());
	}
}
