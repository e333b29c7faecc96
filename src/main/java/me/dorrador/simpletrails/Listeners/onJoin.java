/*
 * Gives a joining player the menu item when Item.onJoin is true and the player has trail.allow.
 * The item is built from the configured material and a dark-aqua display name, and it goes in the
 * configured slot unless the inventory already holds that exact item.
 */
package me.dorrador.simpletrails.Listeners;

import me.dorrador.simpletrails.Core;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class onJoin implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        if(Core.getInstance().getConfig().getBoolean("Item.onJoin")) {
            ItemStack item = new ItemStack(Material.getMaterial(Core.getInstance().getConfig().getString
                    ("Item.itemMaterial").toUpperCase()));
            ItemMeta itemMeta = item.getItemMeta();
            itemMeta.setDisplayName(ChatColor.DARK_AQUA + Core.getInstance().getConfig().getString
                    ("Item.itemName"));
            item.setItemMeta(itemMeta);
            if (p.hasPermission("trail.allow")) {
                // contains(ItemStack) matches type, meta and amount together, so a copy with
                // another name or stack size does not count, and setItem then overwrites whatever
                // sits in the configured slot.
                if (!p.getInventory().contains(item)) {
                    p.getInventory().setItem(Core.getInstance().getConfig().getInt("Item.itemSlotGiven"), item);
                }
            }
        }
    }

}
