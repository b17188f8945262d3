// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit;

import java.util.Locale;

public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE, SAND, GLASS, WOOL, GOLD_BLOCK, DIAMOND_BLOCK, CHEST, BED, DIAMOND, EMERALD,
	GOLD_INGOT, IRON_INGOT, PAPER, BOOK, COMPASS, ENDER_PEARL, NETHER_STAR;

	/** Finds a material by name, ignoring case, with spaces read as underscores. */
	public static Material matchMaterial(String name) {
		String wanted = name.toUpperCase(Locale.ENGLISH).replaceAll("\\s+", "_").replaceAll("\\W", "");
		for(Material m : values()) {
			if(m.name().equals(wanted)) {
				return m;
			}
		}
		return null;
	}
}
