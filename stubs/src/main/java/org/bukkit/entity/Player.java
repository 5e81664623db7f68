// Stand-in for the Bukkit API's Player: what it is sent and what it opens is printed to the console.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView openInventory;

	public Player(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/** Stand-in for a permissions plug-in granting this player a permission. */
	public void grant(String permission) {
		permissions.add(permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory top) {
		openInventory = new InventoryView(top);
		System.out.println(name + " opened " + top);
		return openInventory;
	}

	/** The inventory this player has open, or null while none is. */
	public InventoryView getOpenInventory() {
		return openInventory;
	}
}
