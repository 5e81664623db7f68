/*
 * Handles the tier 2 gamble potion with the Tier2 config keys. init2 puts a bare potion in the
 * static T2, and the constructor, which needs that stack to exist, applies the configured name and
 * lore along with a hidden enchantment. On a right click with a main-hand item whose lore includes
 * the tier 2 line, the listener rolls 1 to 100 against Tier2.Percent, deposits Tier2.Reward on a
 * win, sends the win or lose message and takes the item.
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

public class T2 implements Listener {
        Economy economy = Main.getEconomy();
private Main plugin;
		static String T2Lore;
		static String T2Name;
		public static ItemStack T2;
    
    public T2(Main p) {
        
    	plugin = p;
		ItemMeta meta = T2.getItemMeta();
		String name = p.getName();
		// %player% is filled with the plugin's name here, not a player's, because the constructor
		// has only the plugin to hand.
		T2Name = plugin.getConfig().getString("Tier2.ItemName").replace("%player%", name);
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',T2Name));
		List<String> lore = new ArrayList<String>();
		T2Lore = plugin.getConfig().getString("Tier2.ItemLore").replace("%player%", name);
		lore.add(ChatColor.translateAlternateColorCodes('&',T2Lore));
		meta.setLore(lore);
		meta.addEnchant(Enchantment.LUCK, 1, false);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
		T2.setItemMeta(meta);
	}
	
	public static void init2() {
		createT2();
	}
	
	private static void createT2(){
        T2 = new ItemStack(Material.POTION, 1);
	}

	@EventHandler
    private void onClickEvent2(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        
		Random rand = new Random();
		int T2P = plugin.getConfig().getInt("Tier2.Percent");
		int n = rand.nextInt(100) + 1;
		ItemStack itemInHand = player.getInventory().getItemInMainHand();
		if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && itemInHand.hasItemMeta()) {
			if(itemInHand.getItemMeta().hasLore()) {
				// Lore lines are compared whole. T2Lore is read once in the constructor, so a
				// config reload does not change the line matched here.
				if(itemInHand.getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('&',T2Lore))) {
					if(n <= T2P) {
						int T2R = plugin.getConfig().getInt("Tier2.Reward");
						// economy is the provider that onEnable found, copied when this listener
						// was constructed.
						economy.depositPlayer(player, T2R);
						String name = player.getName();
						String T2W = plugin.getConfig().getString("Tier2.WinMessage").replace("%player%", name);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',T2W));
					} else {
						String name = player.getName();
						String T2L = plugin.getConfig().getString("Tier2.LoseMessage").replace("%player%", name);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',T2L));
					}
					player.getInventory().removeItem(itemInHand);
				}
			}
		}
		
    }
}
