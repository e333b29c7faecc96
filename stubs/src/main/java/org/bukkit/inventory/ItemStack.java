// Stand-in for the Bukkit 1.12 server API (stubs/, see README): only the members that SimpleTrails and the server main call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An item of fixed type, amount and damage whose meta holds only a display name and lore; unlike
 * Bukkit, getItemMeta never gives null here, not even for AIR, since a missing meta yields a fresh
 * empty one.
 */
public class ItemStack {

    private final Material type;
    private final int amount;
    private final short damage;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return damage;
    }

    /**
     * A copy of the meta: changes show on the item only once it is set back.
     */
    public ItemMeta getItemMeta() {
        return meta == null ? new Meta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemStack)) {
            return false;
        }
        ItemStack item = (ItemStack) other;
        return type == item.type && amount == item.amount && damage == item.damage
                && getItemMeta().equals(item.getItemMeta());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, damage);
    }

    private static final class Meta implements ItemMeta {

        private String displayName;
        private List<String> lore;

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public Meta clone() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.setLore(lore);
            return copy;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Meta && Objects.equals(displayName, ((Meta) other).displayName)
                    && Objects.equals(lore, ((Meta) other).lore);
        }

        @Override
        public int hashCode() {
            return Objects.hash(displayName, lore);
        }
    }
}
