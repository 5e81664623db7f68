/*
 * Drives the plug-in end to end: each test builds a Server in a fresh JUnit temporary folder,
 * which loads and enables it, feeds console lines through run, then checks printed output,
 * inventory, balance and config.yml. Tier changes are written to config.yml on disk and take
 * effect through a later start or /dg reload. Expected messages are read from the loaded config,
 * not hard-coded.
 */
package com.obtara.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtara.core.items.ItemManager;
import com.obtara.core.items.T2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** The plug-in as the stand-in server loads it, driven by console lines. */
class MainTest {
	/**
	 * A new empty folder for each test, so config.yml exists only once enabling or the test writes
	 * it.
	 */
	@TempDir
	File root;
	Server server;
	Player alice;

	/**
	 * With vault false no Vault plug-in or economy is registered.
	 */
	void start(boolean vault) throws Exception {
		server = new Server(root, vault);
		alice = server.getPlayer("alice");
	}

	/** Runs console lines and returns what they print. */
	String run(String... lines) {
		// Messages and Server output go to System.out, so it is swapped for a buffer and restored
		// in finally even if a line throws.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			for (String line : lines) {
				server.console(line);
			}
		} finally {
			System.setOut(console);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	Path config() {
		return root.toPath().resolve("plugins/DrinkGamble/config.yml");
	}

	/** Sets a value such as Tier1.Percent in config.yml on disk, as an admin would. */
	void edit(String tier, String key, Object value) throws IOException {
		// Rewrites the whole file; the running plug-in sees it only after a reload or a later
		// start.
		Map<String, Map<String, Object>> yaml = new Yaml().load(Files.readString(config()));
		yaml.get(tier).put(key, value);
		Files.writeString(config(), new Yaml().dump(yaml));
	}

	String configured(String path) {
		String text = server.getPluginManager().getPlugin("DrinkGamble").getConfig().getString(path);
		// Renders a value as alice would see it: "&aHi %player%" becomes the section sign, "a",
		// "Hi alice".
		return ChatColor.translateAlternateColorCodes('&', text.replace("%player%", "alice"));
	}

	double balance() {
		return Main.getEconomy().getBalance(alice);
	}

	@Test
	void enablingSavesDefaultConfig() throws Exception {
		start(true);
		assertTrue(server.getPluginManager().getPlugin("DrinkGamble").isEnabled());
		assertTrue(Files.readString(config()).contains("Tier4"));
	}

	@Test
	void withoutVaultThePluginDisablesItselfAndStopsListening() throws Exception {
		Files.createDirectories(config().getParent());
		Files.copy(getClass().getResourceAsStream("/config.yml"), config());
		// Written before start, hence the copy above: with Percent 0 a live listener would print
		// the lose message and spend the potion, so silence and a full hand show none runs.
		edit("Tier1", "Percent", 0);
		start(false);
		assertFalse(server.getPluginManager().getPlugin("DrinkGamble").isEnabled());
		alice.getInventory().addItem(ItemManager.T1);
		assertEquals("", run("alice use"));
		assertEquals(ItemManager.T1, alice.getInventory().getItemInMainHand());
	}

	@Test
	void dgShowsVersionOnlyWithPermissions() throws Exception {
		start(true);
		assertEquals("[alice] " + ChatColor.GOLD + "[DrinkGamble]" + ChatColor.RED + " Insufficiant Permissions",
				run("alice /dg").trim());
		String out = run("alice perm drinkgamble.gamble", "alice perm drinkgamble.reload", "alice /dg");
		assertTrue(out.contains("v1.0.1"));
		assertFalse(out.contains("Insufficiant"));
	}

	@Test
	void reloadedPercentDecidesWinOrLoseAndThePotionIsUsedUp() throws Exception {
		start(true);
		// 100 and 0 fix the outcome, so one use each shows a win and a loss; the reload brings
		// these edits into the loaded config.
		edit("Tier1", "Percent", 100);
		edit("Tier2", "Percent", 0);
		assertTrue(run("alice perm drinkgamble.gamble", "alice perm drinkgamble.reload", "alice /dg reload")
				.contains("Config reloaded."));

		alice.getInventory().addItem(ItemManager.T1);
		assertEquals("[alice] " + configured("Tier1.WinMessage"), run("alice use").trim());
		assertTrue(configured("Tier1.WinMessage").contains("alice"));
		// Balance starts at 0, so one win leaves exactly one Tier1 reward, and the loss below
		// leaves it there.
		assertEquals(Double.parseDouble(configured("Tier1.Reward")), balance());
		assertEquals(Material.AIR, alice.getInventory().getItemInMainHand().getType());

		alice.getInventory().addItem(T2.T2);
		assertEquals("[alice] " + configured("Tier2.LoseMessage"), run("alice use").trim());
		assertEquals(Double.parseDouble(configured("Tier1.Reward")), balance());
		assertEquals(Material.AIR, alice.getInventory().getItemInMainHand().getType());
	}

	@Test
	void anEmptyHandAnItemWithoutTierLoreOrALeftClickChangesNothing() throws Exception {
		start(true);
		assertEquals("", run("alice use"));

		ItemStack other = new ItemStack(Material.POTION);
		alice.getInventory().addItem(other);
		assertEquals("", run("alice use"));
		ItemMeta meta = other.getItemMeta();
		meta.setLore(List.of("Just water"));
		other.setItemMeta(meta);
		// addItem stored a copy of other in slot 0, so the lore change made after it reaches the
		// hand only through setItem.
		alice.getInventory().setItem(0, other);
		assertEquals("", run("alice use"));
		assertEquals(other, alice.getInventory().getItemInMainHand());
		alice.getInventory().setItem(0, ItemManager.T1);
		// With a Tier1 potion in hand, a left click prints nothing and pays nothing, whatever its
		// Percent.
		assertEquals("", run("alice use LEFT_CLICK_AIR"));
		assertEquals(0, balance());
	}

	@Test
	void gambleOpensTheTierMenuOnlyWithPermission() throws Exception {
		start(true);
		assertTrue(run("alice /gamble").contains("Insufficiant Permissions"));
		assertNull(alice.getOpenInventory());
		run("alice perm drinkgamble.gamble", "alice /gamble");
		Inventory menu = alice.getOpenInventory().getTopInventory();
		assertEquals(27, menu.getSize());
		List<Integer> slots = List.of(11, 12, 14, 15);
		List<Material> blocks = List.of(Material.IRON_BLOCK, Material.GOLD_BLOCK, Material.DIAMOND_BLOCK, Material.EMERALD_BLOCK);
		for (int slot = 0; slot < 27; slot++) {
			// indexOf gives -1 for a pane slot and 0 to 3 for a tier: slot 14 gives 2, so
			// DIAMOND_BLOCK and Tier3.
			int tier = slots.indexOf(slot);
			assertEquals(tier < 0 ? Material.BLACK_STAINED_GLASS_PANE : blocks.get(tier), menu.getItem(slot).getType());
			if (tier >= 0) {
				// The whole meta must match: no enchantments or flags, and one green lore line
				// with Price as getString renders it.
				ItemMeta expected = new ItemMeta();
				expected.setDisplayName(configured("Tier" + (tier + 1) + ".ItemName"));
				expected.setLore(List.of(ChatColor.GREEN + configured("Tier" + (tier + 1) + ".Price")));
				assertEquals(expected, menu.getItem(slot).getItemMeta());
			}
		}
	}

	@Test
	void buyingWithdrawsThePriceAndGivesThatTiersPotion() throws Exception {
		start(true);
		// Percent 100 makes the later use a win, so the reward is certain.
		edit("Tier2", "Percent", 100);
		run("alice perm drinkgamble.gamble", "alice perm drinkgamble.reload", "alice /dg reload", "alice money 1000",
				"alice /gamble", "alice click 12");
		double left = 1000 - Double.parseDouble(configured("Tier2.Price"));
		assertEquals(left, balance());
		assertEquals(T2.T2, alice.getInventory().getItemInMainHand());
		run("alice use");
		assertEquals(left + Double.parseDouble(configured("Tier2.Reward")), balance());
	}

	@Test
	void tooLittleMoneyOrAPaneBuysNothingAndNothingLeavesTheMenu() throws Exception {
		start(true);
		run("alice perm drinkgamble.gamble", "alice /gamble");
		assertTrue(run("alice click 11").contains("Your balance is too low."));
		// Slot 3 is a pane, which the listener ignores after cancelling the click.
		run("alice money 1000", "alice click 3");
		assertEquals(1000, balance());
		assertEquals(Material.AIR, alice.getInventory().getItemInMainHand().getType());
		// Server.click takes an item out only when the event is not cancelled, so both stay in the
		// menu.
		assertEquals(Material.IRON_BLOCK, alice.getOpenInventory().getTopInventory().getItem(11).getType());
		assertEquals(Material.BLACK_STAINED_GLASS_PANE, alice.getOpenInventory().getTopInventory().getItem(3).getType());
	}
}
