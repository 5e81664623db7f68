/*
 * Handles the tier 4 gamble potion, mirroring the other tiers with Tier4 config keys. init4 stores
 * an undecorated potion in the static T4, and the constructor then sets its display name, lore
 * line and hidden glow enchantment from config. Right-clicking with a main-hand item whose lore
 * carries that line makes the listener roll 1 to 100 against Tier4.Percent, pay Tier4.Reward
 * through Vault on a win, message the player either way and remove the item.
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

public class T4 implements Listener {
    Economy economy = Main.getEconomy();
private Main plugin;
		static String T4Name;
		static String T4Lore;
		public static ItemStack T4;
    
    public T4(Main p) {
        
    	plugin = p;
		// T4 is null until init4 runs, so building this listener first would throw here.
		ItemMeta meta = T4.getItemMeta();
		String name = p.getName();
		T4Name = plugin.getConfig().getString("Tier4.ItemName").replace("%player%", name);
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',T4Name));
		List<String> lore = new ArrayList<String>();
		T4Lore = plugin.getConfig().getString("Tier4.ItemLore").replace("%player%", name);
		lore.add(ChatColor.translateAlternateColorCodes('&',T4Lore));
		meta.setLore(lore);
		meta.addEnchant(Enchantment.LUCK, 1, false);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
		T4.setItemMeta(meta);
	}

	public static void init4() {
		createT4();
	}
	
	private static void createT4(){
        T4 = new ItemStack(Material.POTION, 1);
	}
	
	@EventHandler
    private void onClickEvent4(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        
        Random rand = new Random();
		int T4P = plugin.getConfig().getInt("Tier4.Percent");
		int n = rand.nextInt(100) + 1;
		ItemStack itemInHand = player.getInventory().getItemInMainHand();
		// Right clicks count whether they hit air or a block; left clicks and physical triggers
		// are ignored.
		if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && itemInHand.hasItemMeta()) {
			if(itemInHand.getItemMeta().hasLore()) {
				if(itemInHand.getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('&',T4Lore))) {
					if(n <= T4P) {
						int T4R = plugin.getConfig().getInt("Tier4.Reward");
						economy.depositPlayer(player, T4R);
						String name = player.getName();
						String T4W = plugin.getConfig().getString("Tier4.WinMessage").replace("%player%", name);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',T4W));
					} else {
						String name = player.getName();
						String T4L = plugin.getConfig().getString("Tier4.LoseMessage").replace("%player%", name);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',T4L));
					}
					// The potion is removed whether the roll won or lost, up to the amount of the
					// held stack.
					player.getInventory().removeItem(itemInHand);
				}
			}
		}
    }
}
