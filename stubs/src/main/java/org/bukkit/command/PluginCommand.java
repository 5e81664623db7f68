// Stand-in for the Bukkit API's PluginCommand: a command that plugin.yml declares. Without an
// executor of its own it runs its plug-in's onCommand; a disabled plug-in's command refuses.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, JavaPlugin owner) {
		super(name);
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		if (!owner.isEnabled()) {
			sender.sendMessage("Cannot run /" + label + ": " + owner.getName() + " is disabled");
			return false;
		}
		return (executor != null ? executor : owner).onCommand(sender, this, label, args);
	}
}
