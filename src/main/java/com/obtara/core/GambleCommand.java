/*
 * Executor for /gamble: a player with drinkgamble.gamble gets the tier menu through
 * Main.openGamble, one without it gets a red notice, and only a non-player sender gets false.
 */
package com.obtara.core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /gamble opens the tier menu for a player with drinkgamble.gamble. Any other sender returns false.
 */
public class GambleCommand implements CommandExecutor {

	private Main plugin;

	public GambleCommand(Main p) {
		plugin = p;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			// False makes the host print the command's usage.
			return false;
		}
		Player player = (Player) sender;
		if(player.hasPermission("drinkgamble.gamble")) {
			plugin.openGamble(player);
		} else {
			player.sendMessage(ChatColor.GOLD + "[DrinkGamble]" + ChatColor.RED + " Insufficiant Permissions");
		}
		return true;
	}
}
