// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.potion;

public enum PotionEffectType {
	CONFUSION, BLINDNESS
}
