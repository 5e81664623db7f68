/*
 * Plugin entry point that loads the config, hooks Vault's economy and wires up the gamble command
 * and listeners, including the four tier potion listeners. onEnable must build each tier's static
 * potion template before creating that tier's listener, because the constructors decorate that
 * shared stack. The economy provider is kept in a static field, and each tier listener copies it
 * when it is built. The class also answers the dg command and can open a chest-style menu that
 * shows each tier's configured name and price.
 */
package com.obtara.core;

import com.obtara.core.items.ItemManager;
import com.obtara.core.items.T2;
import com.obtara.core.items.T3;
import com.obtara.core.items.T4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		// saveDefaultConfig writes the bundled config only when none exists on disk. The Tier1 to
		// Tier4 keys read below and in the tier listeners come from it.
		this.saveDefaultConfig();
		this.saveConfig();
		// The economy must be looked up before the tier listeners are built, because each one
		// copies Main.getEconomy() into a field at construction and does not read it again.
		setupEconomy();

		// Each static init creates its tier's blank potion. It must run before the matching
		// constructor below, which reads that static stack and would otherwise hit a null.
		ItemManager.init();
		T2.init2();
		T3.init3();
		T4.init4();
	    getCommand("gamble").setExecutor(new GambleCommand(this));
	    Bukkit.getPluginManager().registerEvents(new GambleListener(this), this);
	    Bukkit.getPluginManager().registerEvents(new ItemManager(this), this);
		Bukkit.getPluginManager().registerEvents(new T2(this), this);
		Bukkit.getPluginManager().registerEvents(new T3(this), this);
		Bukkit.getPluginManager().registerEvents(new T4(this), this);
	
	    // When Vault is missing or has no economy registration, the plugin is disabled here, after
	    // the command and listeners above have already been registered.
	    if(!setupEconomy()) {
        	System.out.println("NO ECONOMY PLUGIN FOUND, Disabling Vault");
        	getServer().getPluginManager().disablePlugin(this);
        	return;
        }  
	    
	    System.out.println("DrinkGamble Enabled");
	}
	
	/**
	 * Handles dg for players only; other senders and other commands return false. With no
	 * arguments it prints version text, with reload it rereads the config, and any other argument
	 * does nothing but still returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("dg") && sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("drinkgamble.gamble")) {
				if(args.length == 0) {
					player.sendMessage(ChatColor.GOLD + "[DrinkGamble] " + ChatColor.GRAY + "v1.0.1, developed by ExampleDev.");
				} else if(args[0].equalsIgnoreCase("reload")) {
					this.reloadConfig();	
					player.sendMessage(ChatColor.GOLD + "[DrinkGamble] " + ChatColor.RED + "Config reloaded.");
				}
			} else if(!player.hasPermission("drinkgamble.reload")) {
				player.sendMessage(ChatColor.GOLD + "[DrinkGamble]" + ChatColor.RED + " Insufficiant Permissions");
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true only when the Vault plugin is loaded and the services manager has an Economy
	 * provider, and stores that provider in the static econ.
	 */
	private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
	} 
	
	

	private static Economy econ = null;
	public HashMap<Player, Material> chestSlot = new HashMap<Player, Material>();
	
	/**
	 * Builds a fresh 27-slot menu of three rows of nine on every call. The four tier blocks sit at
	 * slots 11, 12, 14 and 15, and every other slot holds the blank pane.
	 */
	public void openGamble(Player player) {
		Inventory gui = Bukkit.createInventory(null, 27, 	"" + ChatColor.GOLD + "Gamble");

		List<String> enabledLore = new ArrayList<String>();
		enabledLore.add(ChatColor.GRAY + "Click me for the");
		enabledLore.add(ChatColor.GRAY + "best time of your life!");

		List<String> disabledLore = new ArrayList<String>();
		disabledLore.add(ChatColor.GRAY + "Click me for the");
		disabledLore.add(ChatColor.GRAY + "worst time of your life!");

		List<String> launchLore = new ArrayList<String>();
		launchLore.add(ChatColor.GRAY + "Click to be Launched");
		launchLore.add(ChatColor.GRAY + "up to 200 blocks!");
		
		List<String> pHLore = new ArrayList<String>();
		pHLore.add(" ");
		
		List<String> t1Lore = new ArrayList<String>();
		// The raw config text is shown as the price, so a price of 500 appears as a green 500 and
		// a missing key appears as the text null.
		String T1Price = this.getConfig().getString("Tier1.Price");		
		t1Lore.add(ChatColor.GREEN + T1Price);

		List<String> t2Lore = new ArrayList<String>();
		String T2Price = this.getConfig().getString("Tier2.Price");		
		t2Lore.add(ChatColor.GREEN + T2Price);

		List<String> t3Lore = new ArrayList<String>();
		String T3Price = this.getConfig().getString("Tier3.Price");		
		t3Lore.add(ChatColor.GREEN + T3Price);
		
		List<String> t4Lore = new ArrayList<String>();
		String T4Price = this.getConfig().getString("Tier4.Price");		
		t4Lore.add(ChatColor.GREEN + T4Price);
		
		ItemStack pH = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta pHMeta = pH.getItemMeta();
		pHMeta.setDisplayName(" ");
		pHMeta.setLore(pHLore);
		pH.setItemMeta(pHMeta);
	
		ItemStack t1 = new ItemStack(Material.IRON_BLOCK);
		ItemMeta t1Meta = t1.getItemMeta();
		String T1Name = this.getConfig().getString("Tier1.ItemName");		
		t1Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',T1Name));
		t1Meta.setLore(t1Lore);
		t1.setItemMeta(t1Meta);
		
		ItemStack t2 = new ItemStack(Material.GOLD_BLOCK);
		ItemMeta t2Meta = t2.getItemMeta();
		String T2Name = this.getConfig().getString("Tier2.ItemName");		
		t2Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',T2Name));
		t2Meta.setLore(t2Lore);
		t2.setItemMeta(t2Meta);
		
		ItemStack t3 = new ItemStack(Material.DIAMOND_BLOCK);
		ItemMeta t3Meta = t3.getItemMeta();
		String T3Name = this.getConfig().getString("Tier3.ItemName");		
		t3Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',T3Name));
		t3Meta.setLore(t3Lore);
		t3.setItemMeta(t3Meta);
		
		ItemStack t4 = new ItemStack(Material.EMERALD_BLOCK);
		ItemMeta t4Meta = t4.getItemMeta();
		String T4Name = this.getConfig().getString("Tier4.ItemName");		
		t4Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',T4Name));
		t4Meta.setLore(t4Lore);
		t4.setItemMeta(t4Meta);
		
		gui.setItem(9, pH);
		gui.setItem(13, pH);
		
		gui.setItem(11, t1);
		gui.setItem(12, t2);
		
		gui.setItem(14, t3);
		gui.setItem(15, t4);
				
		gui.setItem(0, pH); gui.setItem(1, pH); gui.setItem(2, pH);	gui.setItem(3, pH);	gui.setItem(4, pH);	
		gui.setItem(5, pH); gui.setItem(6, pH); gui.setItem(7, pH);	gui.setItem(8, pH);	

		gui.setItem(10, pH);
		gui.setItem(16, pH);
		
		gui.setItem(17, pH); gui.setItem(18, pH); gui.setItem(19, pH);	gui.setItem(20, pH); 
		gui.setItem(21, pH); gui.setItem(22, pH); gui.setItem(23, pH);	gui.setItem(24, pH);	
		gui.setItem(25, pH); gui.setItem(26, pH); 
		
		player.openInventory(gui);
	}

	public static Economy getEconomy() {
		return econ;
	}
	
}
