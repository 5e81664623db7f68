// Stand-in for the Bukkit API's PlayerInventory: slot 0 is the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36, "inventory");
	}

	/** An empty hand holds an AIR stack. */
	public ItemStack getItemInMainHand() {
		ItemStack item = getItem(0);
		return item != null ? item : new ItemStack(Material.AIR);
	}
}
