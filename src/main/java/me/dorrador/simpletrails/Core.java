/*
 * Plugin entry point. On enable it stores itself in a static field and writes the default config.
 * It then loads players.yml into a shared configuration and wires up the trails command, four
 * listeners and the trail task. Other classes reach the plugin and its config through getInstance,
 * so core must be set before any of them runs.
 */
package me.dorrador.simpletrails;

import java.io.File;

import me.dorrador.simpletrails.Listeners.onInteract;
import me.dorrador.simpletrails.Listeners.onInventoryClick;
import me.dorrador.simpletrails.Listeners.onJoin;
import me.dorrador.simpletrails.Listeners.onWorldChange;
import me.dorrador.simpletrails.Util.TrailRunnable;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {

    /**
     * Null until onEnable assigns it.
     */
    public static Core core;
    public static String noPermission = ChatColor.RED + ">> " + ChatColor.GRAY + "You do not have permission " +
            "for this command.";
    /**
     * Set and loaded in onEnable, from players.yml in this plugin's data folder.
     */
    public static File players;
    public static FileConfiguration playerConfig;

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(this, this);
        saveDefaultConfig();
        core = this;
        players = new File(getDataFolder(), "players.yml");
        playerConfig = YamlConfiguration.loadConfiguration(players);
        // Saving straight after loadConfiguration creates players.yml when it is missing, so the
        // explicit load that follows reads an existing file.
        savePlayerConfig();
        loadPlayerConfig();
        getLogger().info("[SimpleTrails] - Version 5.0.0 - Enabled!");
        getCommand("trails").setExecutor(new Commands());
        getServer().getPluginManager().registerEvents(new onInventoryClick(), this);
        getServer().getPluginManager().registerEvents(new onInteract(), this);
        getServer().getPluginManager().registerEvents(new onJoin(), this);
        getServer().getPluginManager().registerEvents(new onWorldChange(), this);
        // Started last, once core, the config and every listener are in place.
        TrailRunnable.runnable();
    }

    public static Core getInstance() {
        return core;
    }

    @Override
    public void onDisable() {
        getLogger().info("[SimpleTrails] - Version 1.0.0 - Disabled!");
    }

    /**
     * Any exception, such as an unwritable data folder, is printed and swallowed, so callers get
     * no signal that the save failed.
     */
    public void savePlayerConfig() {
        try {
            playerConfig.save(players);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads from disk, replacing in-memory values, and load errors are printed rather than
     * thrown.
     */
    public void loadPlayerConfig() {
        try {
            playerConfig.load(players);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
