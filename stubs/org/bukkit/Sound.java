// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit;

public enum Sound {
	ENTITY_GENERIC_EXTINGUISH_FIRE, ENTITY_PARROT_IMITATE_ENDERDRAGON, ENTITY_PARROT_IMITATE_EVOCATION_ILLAGER, ENTITY_PLAYER_LEVELUP
}
