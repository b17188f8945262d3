// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit;

public enum Effect {
	LAVA_POP, WITCH_MAGIC, FLAME
}
