// Stand-in for the Bukkit 1.12 server (stubs/, see README): an inventory, a chest's or a player's own.
package standin;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Slots in a fixed-size array, starting empty, with the title that getName returns.
 */
public class StandInInventory implements PlayerInventory {

    private final ItemStack[] items;
    private final String name;

    public StandInInventory(int size, String name) {
        items = new ItemStack[size];
        this.name = name;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public boolean contains(ItemStack item) {
        for (ItemStack held : items) {
            if (held != null && held.equals(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getName() {
        return name;
    }
}
