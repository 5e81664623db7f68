/*
 * Handles the tier 3 gamble potion in the same way as the other tiers, using the Tier3 keys. The
 * static T3 stack is created by init3 and then styled by the constructor, which fails if init3 has
 * not run. Each interact event reaches the listener. When it is a right click with a held item
 * carrying the tier 3 lore line, the listener pays Tier3.Reward on a winning roll, sends the
 * matching message and removes the potion.
 */
package com.obtara.core.items;

import com.obtara.core.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class T3 implements Listener {
    Economy economy = Main.getEconomy();
private Main plugin;
		static String T3Lore;
		static String T3Name;
		public static ItemStack T3;
    
    public T3(Main p) {
        
    	plugin = p;
		ItemMeta meta = T3.getItemMeta();
		String name = p.getName();
		T3Name = plugin.getConfig().getString("Tier3.ItemName").replace("%player%", name);
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',T3Name));
		List<String> lore = new ArrayList<String>();
		// The translated lore line built here is what the listener looks for, so any held item
		// whose lore contains the same line counts as a tier 3 potion.
		T3Lore = plugin.getConfig().getString("Tier3.ItemLore").replace("%player%", name);
		lore.add(ChatColor.translateAlternateColorCodes('&',T3Lore));
		meta.setLore(lore);
		meta.addEnchant(Enchantment.LUCK, 1, false);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
		T3.setItemMeta(meta);
	}
	
	public static void init3() {
		createT3();
	}
	
	private static void createT3(){
        T3 = new ItemStack(Material.POTION, 1);
	}
	
	@EventHandler
    private void onClickEvent3(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        
        Random rand = new Random();
		int T3P = plugin.getConfig().getInt("Tier3.Percent");
		// With Tier3.Percent set to 5, only rolls from 1 to 5 win, about 1 use in 20. The roll and
		// the config read happen on every interact, even when the held item is not a tier 3
		// potion.
		int n = rand.nextInt(100) + 1;
		ItemStack itemInHand = player.getInventory().getItemInMainHand();
		if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && itemInHand.hasItemMeta()) {
			if(itemInHand.getItemMeta().hasLore()) {
				if(itemInHand.getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('&',T3Lore))) {
					if(n <= T3P) {
						int T3R = plugin.getConfig().getInt("Tier3.Reward");
						economy.depositPlayer(player, T3R);
						String name = player.getName();
	    	 			String T3W = plugin.getConfig().getString("Tier3.WinMessage").replace("%player%", name);
	    	 			player.sendMessage(ChatColor.translateAlternateColorCodes('&',T3W));
					} else {
						String name = player.getName();
    	 		String T3L = plugin.getConfig().getString("Tier3.LoseMessage").replace("%player%", name);
    	 		player.sendMessage(ChatColor.translateAlternateColorCodes('&',T3L));
					}
					player.getInventory().removeItem(itemInHand);
				}
			}
		}
    }
}
