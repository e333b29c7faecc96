/*
 * Opens the trails menu when a player with trail.allow right-clicks, in the air or on a block,
 * while holding the material named in the config, provided Item.onEnabled is true.
 */
package me.dorrador.simpletrails.Listeners;

import me.dorrador.simpletrails.Core;
import me.dorrador.simpletrails.Util.TrailsInventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class onInteract implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR){
            // The configured name is upper-cased before lookup, so an entry such as "blaze_rod"
            // matches the constant BLAZE_ROD.
            if(Core.getInstance().getConfig().getBoolean("Item.onEnabled") && e.getMaterial() == Material.getMaterial
                    (Core.getInstance().getConfig().getString("Item.itemMaterial").toUpperCase())){
                Player p = e.getPlayer();
                if(p.hasPermission("trail.allow")) {
                    TrailsInventory.showInventory(p);
                }
            }
        }
    }

}
