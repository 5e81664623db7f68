// Stand-in for the Bukkit API's ItemFlag: the flags this plug-in sets.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS, HIDE_POTION_EFFECTS
}
