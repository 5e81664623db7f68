// Stand-in for the host server that loads this plug-in. It does the host's part and no more: it
// loads the plug-in that plugin.yml names, registers a plug-in named Vault with the in-memory
// economy (not with the argument novault), enables the plug-in, then runs console lines from
// standard input (README.md lists them).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import standin.MemoryEconomy;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Economy economy;
	private final JavaPlugin plugin;

	/** Loads and enables the plug-in, with its data folder in root/plugins/. */
	@SuppressWarnings("unchecked")
	public Server(File root, boolean vault) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(root, "plugins/" + name), ((Map<String, Object>) description.get("commands")).keySet());
		economy = vault ? new MemoryEconomy() : null;
		if (vault) {
			JavaPlugin vaultPlugin = new JavaPlugin();
			vaultPlugin.init(this, "Vault", new File(root, "plugins/Vault"), List.of());
			pluginManager.addPlugin(vaultPlugin);
			servicesManager.register(Economy.class, economy);
		}
		pluginManager.addPlugin(plugin);
		plugin.setEnabled(true);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** A player joins the first time they are named. */
	public Player getPlayer(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	/** Runs one console line: "<player> /<command> [args...]", perm, money, click, use or inv. */
	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length < 2) {
			return;
		}
		Player player = getPlayer(words[0]);
		switch (words[1]) {
		case "perm" -> player.grant(words[2]);
		case "money" -> {
			if (economy != null) {
				economy.depositPlayer(player, Double.parseDouble(words[2]));
			}
			System.out.println(player.getName() + "'s balance: " + balance(player));
		}
		case "click" -> click(player, Integer.parseInt(words[2]));
		case "use" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words.length > 2 ? words[2] : "RIGHT_CLICK_AIR")));
		case "inv" -> System.out.println(player.getName() + "'s " + player.getInventory() + "\n  balance: " + balance(player));
		default -> {
			PluginCommand command = words[1].startsWith("/") ? plugin.getCommand(words[1].substring(1)) : null;
			if (command == null) {
				System.out.println("Unknown command: " + line);
			} else {
				command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
		}
		}
	}

	/** Clicks a slot of the open inventory; a click that no listener cancels takes the item out. */
	private void click(Player player, int slot) {
		InventoryView view = player.getOpenInventory();
		if (view == null) {
			System.out.println(player.getName() + " has no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, view, slot);
		pluginManager.callEvent(event);
		ItemStack item = view.getTopInventory().getItem(slot);
		if (!event.isCancelled() && item != null) {
			view.getTopInventory().setItem(slot, null);
			player.getInventory().addItem(item);
			System.out.println(player.getName() + " took " + item);
		}
	}

	private String balance(Player player) {
		return economy == null ? "no economy" : String.valueOf(economy.getBalance(player));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), !Arrays.asList(args).contains("novault"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			System.out.println("> " + line);
			try {
				server.console(line);
			} catch (RuntimeException e) {
				System.out.println("Bad line: " + e);
			}
		}
	}
}
