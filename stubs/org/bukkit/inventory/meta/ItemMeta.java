// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.inventory.meta;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	String displayName;
	List<String> lore;
	EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	Map<Enchantment, Integer> enchants = new HashMap<>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public void addItemFlags(ItemFlag... add) {
		for(ItemFlag flag : add) {
			flags.add(flag);
		}
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchantment, level) == null;
	}

	/**
	 * Prints name and lore only; flags and enchantments stay out of test output.
	 */
	public String toString() {
		return "\"" + displayName + "\" " + lore;
	}
}
