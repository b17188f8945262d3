/*
 * Answers /warp with an info text or a help list, and builds the three chest menus whose exact
 * titles and item names InventoryEvents matches on click. The menu and delete views list every
 * top-level key in warps.yml, each shown as its display item named §e§l plus the warp name, so the
 * click side can strip the prefix to get the key back. Opening the menu also reloads each warp's
 * coordinates into the plugin's finalwarps map, which the teleport click reads.
 */
package dev.jalnelix.warp_gui;

import java.util.ArrayList;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WarpCommand implements CommandExecutor {

	Main plugin;
	public WarpCommand(Main plugin) {
		this.plugin = plugin;
	}
	
	
	/**
	 * Only players get a reply beyond an error message. No arguments shows the info text, one
	 * argument selects a subcommand, and more than one argument gets the "not found" message.
	 * Always returns true.
	 */
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
			
		
		// This line is built on every call and sent in both the info and help texts; clicking it
		// opens a web page and hovering shows a line of text.
		TextComponent message = new TextComponent("                              §7> §eClick Here §7<    ");
        message.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://plugins.example/members/blockmaker/"));       
        message.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,new ComponentBuilder("§eClick here to check out my Spigot account for awesome Plugins!").create()));
		
        
        // general messages
		if(s instanceof Player) {
			Player p = (Player) s;
			// With no arguments the info text goes out without any permission check.
			if(args.length == 0) {
				s.sendMessage("§8");
				s.sendMessage("                               §e§lWarp GUI                    ");
				s.sendMessage("                        §7Developed by blockmaker                ");	
				p.spigot().sendMessage(message);
				s.sendMessage("§8");
				s.sendMessage("§e§l>> §7For a list of §8§lall §7available Commands type §8§n/warp help");
				s.sendMessage("§8");
				s.sendMessage("§e§l>> §7Get this Plugin §e§lFREE §7on §6Spigot§7 for §8§nyour§7 Server!");
			} else if(args.length == 1) {
			
				//help
				if(args[0].equals("help")) {
					// Without warp.help nothing at all is sent, unlike the other subcommands.
					if(p.hasPermission("warp.help")) {
						s.sendMessage("§8");
						s.sendMessage("                               §e§lWarp GUI                    ");
						s.sendMessage("                        §7Developed by blockmaker                ");	
						p.spigot().sendMessage(message);
						s.sendMessage("§8");
						s.sendMessage("§e§lWarp >> §7/warp menu (/w) §8§l| §7Opens the Warp Hub.");
						s.sendMessage("§e§lWarp >> §7/warp setup §8§l| §7Setup Warps.");
						s.sendMessage("§e§lWarp >> §7/warp delete §8§l| §7Delete Warps.");
					}
			} else if (args[0].equals("menu")) {
					if(p.hasPermission("warp.menu")) {
						// The size is rounded up to whole rows of nine and kept between 9 and 54:
						// 0 warps give 9, 10 give (18 / 9) * 9 = 18, and 60 give 63, cut to 54.
						Inventory inv = Bukkit.createInventory(null, Math.min(54, Math.max(9, (plugin.warplist.getKeys(false).size() + 8) / 9 * 9)), "§e§lWarp >> §7All Warps");
						
						// Each open puts a fresh Location for every listed name into finalwarps,
						// replacing any entry of the same name. A warp made after startup becomes
						// teleportable once this menu has been opened.
						for(String name : plugin.warplist.getKeys(false)) {
							// The placeholder values are overwritten just below, and yaw and pitch
							// stay 0.
							Location loc = new Location(null, 100.00,100.00, 100.00);
							
							loc.setWorld(Bukkit.getServer().getWorld(plugin.warplist.getString(name + ".w")));
							loc.setX((Double) plugin.warplist.get(name + ".x"));
							loc.setY((Double) plugin.warplist.get(name + ".y"));
							loc.setZ((Double) plugin.warplist.get(name + ".z"));
							// Teleport lookups use this bare-name entry.
							plugin.finalwarps.put(name, loc);
							
							
							// The ".i" value must be an exact Material constant name. A warp whose
							// item step was never finished shows as paper.
							ItemStack item = new ItemStack(Material.valueOf(plugin.warplist.getString(name + ".i", "PAPER")));
							ItemMeta itm = item.getItemMeta();
							itm.setDisplayName("§e§l" + name);
							ArrayList<String> lore = new ArrayList<>();
							lore.add("§7Click to Teleport §e§l>>");		
							itm.setLore(lore);
							item.setItemMeta(itm);
							// addItem returns what does not fit, and that is ignored here. The
							// menu has a row for every nine warps, up to six rows (54 warps).
							inv.addItem(item);
						}
						p.openInventory(inv);
				} else {
					s.sendMessage("§e§lWarp >> §7You don't have permission.");
				}
				} else if(args[0].equals("setup")) {
					
					if(p.hasPermission("warp.setup")) {
						
							
						
							
							Inventory inv = Bukkit.createInventory(null, 9, "§e§lWarp >> §7Setup Warp");
							ItemStack help = new ItemStack(Material.PAPER);
							ItemMeta hm = help.getItemMeta();
							hm.setDisplayName("§e§lInstructions to create a Warp:");
							ArrayList<String> lore = new ArrayList<>();
							lore.add("§7The Warp will be set at the position where you are and where you are facing.");
							lore.add("§7Go to the location and hit the green wool '§aCreate Warp§7'. §e§l>>");
							hm.setLore(lore);
							help.setItemMeta(hm);
							
							ItemStack wool = new ItemStack(Material.WOOL,1, (short) 13);
							ItemMeta wm = wool.getItemMeta();
							// This name must stay equal to the one the setup click checks in
							// InventoryEvents, or the wool stops working.
							wm.setDisplayName("§aCreate Warp");
							wm.addItemFlags(ItemFlag.HIDE_ENCHANTS);
							// HIDE_ENCHANTS keeps the added enchantment out of the item's tooltip.
							wm.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
							ArrayList<String> lore2 = new ArrayList<>();
							lore2.add("§7Set the Warp Point at the location you are, and countinue §e§l>>");
							wm.setLore(lore2);
							wool.setItemMeta(wm);
							// Slot 8 is the last of the nine. The paper added next with addItem
							// takes the first free slot, 0, so the two items sit at opposite ends.
							inv.setItem(8, wool);
							
							inv.addItem(help);
							
						
		
							p.openInventory(inv);
						} else {
							s.sendMessage("§e§lWarp >> §7You don't have permission.");
						}
				} else if(args[0].equals("delete")) {
					if(p.hasPermission("warp.delete")) {
						// This menu is sized like the warp menu, and its title is what routes its
						// clicks to deletion.
						Inventory inv = Bukkit.createInventory(null, Math.min(54, Math.max(9, (plugin.warplist.getKeys(false).size() + 8) / 9 * 9)), "§e§lWarp >> §7Delete Warps");
					
						
						for(String name : plugin.warplist.getKeys(false)) {
							ItemStack item = new ItemStack(Material.valueOf(plugin.warplist.getString(name + ".i", "PAPER")));
							ItemMeta itm = item.getItemMeta();
							// This uses the same §e§l prefix as the warp menu, which the delete
							// click strips to get the key to remove.
							itm.setDisplayName("§e§l" + name);
							ArrayList<String> lore = new ArrayList<>();
							lore.add("§cClick to §lDELETE §e§l>>");		
							itm.setLore(lore);
							item.setItemMeta(itm);
							inv.addItem(item);
						}
						p.openInventory(inv);
			
					} else {
						p.sendMessage("§e§lWarp >>§7 You don#t have permission.");
					}
				} else {
					s.sendMessage("§e§lWarp >> §7I did not find that. Try §8§n/warp help§7 for help.");
			}
		} else {
			s.sendMessage("§e§lWarp >> §7I did not find that. Try §8§n/warp help§7 for help.");
		}
	} else {
		s.sendMessage("§e§lWarp >> §7You can only warp as a Player.");
	}
		
	return true;
	}
}
