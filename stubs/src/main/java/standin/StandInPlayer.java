// Stand-in for the Bukkit 1.12 server (stubs/, see README): a player's client, which prints what it is shown.
package standin;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player that prints to the given stream what its client would show: messages, opened
 * inventories with their filled slots, and particles. Its permissions are only the exact names set
 * for it, with no defaults or operator status as Bukkit has.
 */
public class StandInPlayer implements Player {

    private final String name;
    private final PrintStream out;
    private final StandInInventory inventory = new StandInInventory(36, "Inventory");
    private Set<String> permissions;
    private World world = () -> "world";
    private InventoryView openView;

    public StandInPlayer(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    void setPermissions(Set<String> permissions) {
        this.permissions = permissions;
    }

    void setWorld(String name) {
        world = () -> name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        out.println(name + " sees: " + message);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        out.println(name + " opens \"" + inventory.getName() + "\" (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                out.println("  " + slot + ": " + item.getType() + ":" + item.getDurability() + " "
                        + item.getItemMeta().getDisplayName());
            }
        }
        openView = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return inventory;
            }
        };
        return openView;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openView;
    }

    @Override
    public void closeInventory() {
        if (openView != null) {
            openView = null;
            out.println(name + " closes the inventory");
        }
    }

    /**
     * Players stand still at 0, 64, 0 of their world.
     */
    @Override
    public Location getLocation() {
        return new Location(world, 0, 64, 0);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
            double offsetZ, double extra) {
        out.println(name + " sees particle " + particle + " x" + count + " at " + location + " offsets "
                + (float) offsetX + " " + (float) offsetY + " " + (float) offsetZ + " speed " + (float) extra);
    }

    /**
     * The name and no dot, since configuration paths that are built from it split on dots.
     */
    @Override
    public String toString() {
        return "StandInPlayer{name=" + name + "}";
    }
}
