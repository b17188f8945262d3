// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender {
	/** An operator has every permission, anyone else none. */
	public boolean op = true;
	/** The menu the player has open, or null. */
	public Inventory open;
	Location location;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	void show(String what) {
		Bukkit.getServer().print(getName() + " * " + what);
	}

	/**
	 * The node name is ignored, unlike Bukkit, which checks each permission by name.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Keeps the very object passed, which getLocation then returns; Bukkit's getLocation gives a
	 * new copy each call.
	 */
	public void teleport(Location to) {
		show("now at " + to);
		location = to;
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		show("sound " + sound);
	}

	public void playEffect(Location at, Effect effect, int data) {
		show("effect " + effect);
	}

	public void addPotionEffect(PotionEffect effect) {
		show("potion effect " + effect);
	}

	public void openInventory(Inventory menu) {
		open = menu;
		show("opens menu " + menu);
	}

	public void closeInventory() {
		open = null;
		show("menu closed");
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void sendMessage(BaseComponent component) {
			String link = component.getClickEvent() == null ? "" : " (link " + component.getClickEvent().getValue() + ")";
			Player.this.sendMessage(component.toPlainText().trim() + link);
		}
	}
}
