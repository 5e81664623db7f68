// Stand-in for the Bukkit API's Enchantment: the one this plug-in uses.
package org.bukkit.enchantments;

public enum Enchantment {
	LUCK
}
