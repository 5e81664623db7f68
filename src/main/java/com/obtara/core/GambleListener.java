package com.obtara.core;

import com.obtara.core.items.ItemManager;
import com.obtara.core.items.T2;
import com.obtara.core.items.T3;
import com.obtara.core.items.T4;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Clicks in the tier menu that Main.openGamble opens. Every click there is cancelled, so nothing can
 * be taken out, and a click on a tier block buys that tier's potion for its Price.
 */
public class GambleListener implements Listener {

	private Main plugin;

	public GambleListener(Main p) {
		plugin = p;
	}

	@EventHandler
	private void onMenuClick(InventoryClickEvent e) {
		if(!e.getView().getTitle().equals("" + ChatColor.GOLD + "Gamble")) {
			return;
		}
		e.setCancelled(true);
		String tier;
		ItemStack potion;
		// The tier blocks sit at the slots openGamble puts them in. Every other slot is a pane.
		switch(e.getRawSlot()) {
		case 11: tier = "Tier1"; potion = ItemManager.T1; break;
		case 12: tier = "Tier2"; potion = T2.T2; break;
		case 14: tier = "Tier3"; potion = T3.T3; break;
		case 15: tier = "Tier4"; potion = T4.T4; break;
		default: return;
		}
		Player player = (Player) e.getWhoClicked();
		Economy economy = Main.getEconomy();
		double price = plugin.getConfig().getDouble(tier + ".Price");
		if(economy.getBalance(player) < price) {
			player.sendMessage(ChatColor.GOLD + "[DrinkGamble] " + ChatColor.RED + "Your balance is too low.");
			return;
		}
		economy.withdrawPlayer(player, price);
		player.getInventory().addItem(potion);
		player.sendMessage(ChatColor.GOLD + "[DrinkGamble] " + ChatColor.GREEN + "You bought a " + tier + " potion.");
	}
}
