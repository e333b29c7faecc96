// Stand-in for the Bukkit 1.12 server API (stubs/, see README): only the members that SimpleTrails and the server main call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity {

    PlayerInventory getInventory();

    InventoryView openInventory(Inventory inventory);

    /**
     * The view of the inventory open now, or null when none is.
     */
    InventoryView getOpenInventory();

    void closeInventory();

    Location getLocation();
}
