// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_DAMAGE
}
