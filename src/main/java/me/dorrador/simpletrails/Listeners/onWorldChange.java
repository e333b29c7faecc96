package me.dorrador.simpletrails.Listeners;

import me.dorrador.simpletrails.Core;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class onWorldChange implements Listener {

    @EventHandler
    public void onWorldChanging(PlayerChangedWorldEvent e){
        Player p = e.getPlayer();
        // Entries are keyed by player.toString(), as onInventoryClick writes them. The removal
        // stays in memory, because nothing here saves the config.
        if (Core.getInstance().getConfig().contains("Players." + p.toString())) {
            Core.getInstance().getConfig().set("Players." + p.toString(), null);
        }
    }

}
