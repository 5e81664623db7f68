/*
 * Defines the tier 1 gamble potion and consumes it on use. init creates a plain potion in the
 * static T1, and the constructor, which must run after init, gives that shared stack its
 * configured name, one lore line and a hidden enchantment. The listener treats any main-hand item
 * whose lore holds that line as a tier 1 potion: it rolls a chance, pays out or not, messages the
 * player and removes the item.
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

public class ItemManager implements Listener {

    Economy economy = Main.getEconomy();
	public static Main plugin;
	
    static String T1Lore;
    static String T1Name;
    public static ItemStack T1;
    
	public ItemManager(Main p) {
		

		plugin = p;
		ItemMeta meta = T1.getItemMeta();
		String name = p.getName();
		// Here name is the plugin's own name, since p is the plugin, so %player% in the item name
		// and lore is replaced with it.
		T1Name = plugin.getConfig().getString("Tier1.ItemName").replace("%player%", name);
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',T1Name));
		List<String> lore = new ArrayList<String>();
		T1Lore = plugin.getConfig().getString("Tier1.ItemLore").replace("%player%", name);
		lore.add(ChatColor.translateAlternateColorCodes('&',T1Lore));
		meta.setLore(lore);
		// The enchantment makes the potion glow, and HIDE_ENCHANTS keeps it out of the tooltip.
		meta.addEnchant(Enchantment.LUCK, 1, false);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
		T1.setItemMeta(meta);
	}
	
	public static void init() {
		createT1();
	}
    
	public static void createT1(){
        T1 = new ItemStack(Material.POTION, 1);
    }

	@EventHandler
	private void onClickEvent1(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		
		Random rand = new Random();
		int T1P = plugin.getConfig().getInt("Tier1.Percent");
		// n runs from 1 to 100. With Percent 30 the roll wins for n from 1 to 30, which is 30
		// chances in 100; a Percent of 0 never wins and 100 always does.
		int n = rand.nextInt(100) + 1;
		ItemStack itemInHand = player.getInventory().getItemInMainHand();
	    if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && itemInHand.hasItemMeta() &&
	    							itemInHand.getItemMeta().hasLore() && 
	    							itemInHand.getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('&',T1Lore))) {
	    	 		if(n <= T1P) {
	    	 			int T1R = plugin.getConfig().getInt("Tier1.Reward");
	    	 			economy.depositPlayer(player, T1R);
	    	 			String name = player.getName();
	    	 			String T1W = plugin.getConfig().getString("Tier1.WinMessage").replace("%player%", name);
	    	 			player.sendMessage(ChatColor.translateAlternateColorCodes('&',T1W));
	    	 		} else {
	    			String name = player.getName();
	    	 		String T1L = plugin.getConfig().getString("Tier1.LoseMessage").replace("%player%", name);
	    	 		player.sendMessage(ChatColor.translateAlternateColorCodes('&',T1L));
	    	 		}
	    			
	    		// removeItem takes matching items up to the held stack's amount, so a held stack
	    		// of three is used up by one roll.
	    		player.getInventory().removeItem(itemInHand);	
	    }
	}
}
