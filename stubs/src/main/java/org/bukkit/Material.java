// Stand-in for the Bukkit API's Material: the item types this plug-in uses.
package org.bukkit;

public enum Material {
	AIR, POTION, IRON_BLOCK, GOLD_BLOCK, DIAMOND_BLOCK, EMERALD_BLOCK, BLACK_STAINED_GLASS_PANE
}
