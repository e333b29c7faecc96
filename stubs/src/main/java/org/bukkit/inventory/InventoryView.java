// Stand-in for the Bukkit 1.12 server API (stubs/, see README): only the members that SimpleTrails and the server main call.
package org.bukkit.inventory;

/**
 * What a player has open: the inventory on top of their own.
 */
public abstract class InventoryView {

    public abstract Inventory getTopInventory();
}
