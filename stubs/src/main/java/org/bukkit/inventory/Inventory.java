// Stand-in for the Bukkit 1.12 server API (stubs/, see README): only the members that SimpleTrails and the server main call.
package org.bukkit.inventory;

public interface Inventory {

    int getSize();

    /**
     * The item in the slot, or null when it is empty.
     */
    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /**
     * Whether a slot holds an item equal to this one: type, amount, damage and meta.
     */
    boolean contains(ItemStack item);

    /**
     * The title.
     */
    String getName();
}
