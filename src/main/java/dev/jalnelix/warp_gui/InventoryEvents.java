/*
 * Runs the click side of the three warp menus and the chat side of warp setup. A click on Create
 * Warp stores the player's location and adds them to the plugin's enter list. Their next chat line
 * is saved as a warp name with w, x, y and z keys in warps.yml, and they move to the item list for
 * the display item step. Clicks in the all-warps menu teleport through the plugin's finalwarps
 * map, and clicks in the delete menu remove the name from warps.yml.
 */
package dev.jalnelix.warp_gui;

import java.util.HashMap;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Handles clicks in the three warp menus, matched by title, and the two chat steps of warp setup:
 * first the name, then the display item.
 * The chat event comes on its own thread, so both handlers hold this object's lock.
 */
public class InventoryEvents implements Listener{
	
	/**
	 * Where each player, by name, last clicked Create Warp. The name step reads and removes it.
	 */
	HashMap<String, Location> loc = new HashMap<>(); 
	/**
	 * The last name each player had accepted in the name step. The item step writes "<warpname>.i".
	 */
	HashMap<String, String> warpname = new HashMap<>();
	
	Main plugin;
	public InventoryEvents(Main plugin) {
		this.plugin = plugin;
	}
	
	
	@EventHandler	// inventory clicks
	public synchronized void invclick(InventoryClickEvent e) {
	
		if(e.getWhoClicked() instanceof Player) {
			Player p = (Player) e.getWhoClicked();
			//setup warp
			if(e.getInventory().getTitle().equals("§e§lWarp >> §7Setup Warp")) { 
				// Cancelling every click in this menu keeps its items from being taken or moved.
				e.setCancelled(true);
				// The null and meta checks run before the name is read. Only an item named exactly
				// like the wool that /warp setup builds starts creation, so clicking the paper
				// does nothing.
				if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().getDisplayName().equals("§aCreate Warp")) {  //inventory item 1 wool
					loc.put(p.getName(), p.getLocation());
					p.sendMessage("§e§lWarp >>§7 Write the §eName of the Warp §7in the Chat §e§l>>" );					
					// Puts the player into the name step of chat(). Repeated clicks add the name
					// again, and the removeIf there clears every copy at once.
					plugin.enter.add(p.getName());
					p.closeInventory();	
				}
			}
			
			// teleportation
			if(e.getInventory().getTitle().equals("§e§lWarp >> §7All Warps")) { 
				e.setCancelled(true);
				if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()) {
					// Both effects last 100 ticks (5 seconds), so they run 2 seconds past the
					// 60-tick delay; 100 is the amplifier.
					p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100, 100));
					p.playSound(p.getLocation(), Sound.ENTITY_GENERIC_EXTINGUISH_FIRE, 2,2);
					p.sendMessage("§e§lYou will get warped within 3 seconds.");
					p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 100));
					p.closeInventory();
					// scheduleSyncDelayedTask runs the body on the server thread after 60 ticks,
					// which at 20 ticks per second is the 3 seconds the message promises.
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							// The menu's prefix is stripped to get the finalwarps key, so a
							// display name of §e§lspawn looks up spawn. Entries are filled at
							// startup and each time /warp menu opens.
							p.teleport(plugin.finalwarps.get(e.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§e§l", "")));	
							p.sendMessage("§e§lWarp >>§7 You got warped to " + e.getCurrentItem().getItemMeta().getDisplayName() + "§7.");
							// The sound and effects come after the teleport, so p.getLocation() is
							// read at the destination.
							p.playSound(p.getLocation(), Sound.ENTITY_PARROT_IMITATE_ENDERDRAGON, 1.5f, 1.5f);
							p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
							p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
							p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
							p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
							p.playEffect(p.getLocation(), Effect.FLAME, 1);
							p.playEffect(p.getLocation(), Effect.FLAME, 1);
							p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
							p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
							p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
							p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
							p.playEffect(p.getLocation(), Effect.FLAME, 1);
							p.playEffect(p.getLocation(), Effect.FLAME, 1);
							p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
							p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
							p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
							p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
							p.playEffect(p.getLocation(), Effect.FLAME, 1);
							p.playEffect(p.getLocation(), Effect.FLAME, 1);
							p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
							p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
							p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
							p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
							p.playEffect(p.getLocation(), Effect.FLAME, 1);
							p.playEffect(p.getLocation(), Effect.FLAME, 1);
						}
					}, 60);
					
			
					
					
					
				}
			}
			
			// delete
			if(e.getInventory().getTitle().equals("§e§lWarp >> §7Delete Warps")) { 
				e.setCancelled(true);
				if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()) {
					// Setting the bare name to null removes its whole section, so spawn loses its
					// w, x, y, z and i keys together before the file is rewritten.
					plugin.warplist.set(e.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§e§l", ""), null);
					plugin.saveCustomYml(plugin.warplist, plugin.file);
					p.sendMessage("§e§lWarp >>§7 You deleted the Warp " + e.getCurrentItem().getItemMeta().getDisplayName() + "§7.");
					p.playSound(p.getLocation(), Sound.ENTITY_PARROT_IMITATE_EVOCATION_ILLAGER, 0.5f, 0.5f);
					p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
					p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
					p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
					p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
					p.playEffect(p.getLocation(), Effect.FLAME, 1);
					p.playEffect(p.getLocation(), Effect.FLAME, 1);
					p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
					p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
					p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
					p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
					p.playEffect(p.getLocation(), Effect.FLAME, 1);
					p.playEffect(p.getLocation(), Effect.FLAME, 1);
					p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
					p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
					p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
					p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
					p.playEffect(p.getLocation(), Effect.FLAME, 1);
					p.playEffect(p.getLocation(), Effect.FLAME, 1);
					p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
					p.playEffect(p.getLocation(), Effect.LAVA_POP, 1);
					p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
					p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 1);
					p.playEffect(p.getLocation(), Effect.FLAME, 1);
					p.playEffect(p.getLocation(), Effect.FLAME, 1);
					p.closeInventory();
				}
			}
		

			}
	}
	
	@EventHandler // chat input during warp setup
	public synchronized void chat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String args = e.getMessage();
		
		// The item step is checked before the name step. The message that finishes the name step
		// adds the player to item at its end, and this order keeps that same message from being
		// read again as an item name in the same event.
		if(plugin.item.contains(p.getName())) {
			e.setCancelled(true);
			if(!args.contains(" ")) {
				// matchMaterial ignores case, so diamond_block matches DIAMOND_BLOCK, which is
				// then saved under spawn.i if spawn was the accepted name.
				if(Material.matchMaterial(args) != null) {
					p.sendMessage("§e§lWarp >>§7 Display Item successfull chosen! §e§lSETUP COMPLETE");
					p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP	, 1, 1);
					// The name of the matched material is stored, the exact constant name that the
					// menus read back with Material.valueOf.
					plugin.warplist.set(warpname.get(p.getName()) + ".i", Material.matchMaterial(args).name());
					plugin.saveCustomYml(plugin.warplist, plugin.file);
					plugin.item.remove(p.getName());
				} else {
					// The player stays in item on any rejected input, so each further chat line is
					// tried until one matches.
					p.sendMessage("§e§lWarp >>§7 Item Name not found. For a list of all Items visit: §8§nhttps://goo.gl/zg0Fi");
				}
			} else {
				p.sendMessage("§e§lWarp >>§7 Enter a valid Item Name");
			}
		}
		
		if(plugin.enter.contains(p.getName())) {
			e.setCancelled(true);
			// A dot would nest the warp under another top-level key.
			if(!args.contains(" ") && !args.contains(".")) {
				// contains checks the top-level key, so an existing warp of the same name is never
				// overwritten. Keys are case-sensitive, so Spawn and spawn are separate warps.
				if(!(plugin.warplist.contains(args))) {
				
					plugin.warplist.set(args + ".w", loc.get(p.getName()).getWorld().getName());
					plugin.warplist.set(args + ".x", loc.get(p.getName()).getX());
					plugin.warplist.set(args + ".y", loc.get(p.getName()).getY());
					plugin.warplist.set(args + ".z", loc.get(p.getName()).getZ());
					// The save happens at once, so the warp exists in the file even if the item
					// step is never finished, and the menus then show it as paper.
					plugin.saveCustomYml(plugin.warplist, plugin.file);
				
					plugin.enter.removeIf(p.getName()::equals);
					loc.remove(p.getName());
					warpname.put(p.getName(), args);
					p.sendMessage("§e§lWarp >>§7 Warp-Location§e§l " + args + " §7was successfully saved.");
					p.sendMessage("§e§lWarp >>§7 For the next Step enter the §e§lItem Name §7of the desired display Item. §e§l>>");
					plugin.item.add(p.getName());
			} else {
				p.sendMessage("§e§lWarp >>§7 This warp already exists! §e§lTry Again >>");
			}
			} else {
				p.sendMessage("§e§lWarp >>§7 Only one word allowed! §e§lTry Again >>");
			}
			}
		}
	
}
