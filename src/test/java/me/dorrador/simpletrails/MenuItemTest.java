/*
 * Checks the compass menu item. Joining with trail.allow puts a compass named Trails in slot 4
 * while Item.onJoin is on. Using it opens the menu only while Item.onEnabled is on, the player has
 * trail.allow and the hand holds that item. Values set through config() act on the next join or
 * use, without a restart.
 */
package me.dorrador.simpletrails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MenuItemTest extends ServerTest {

    /**
     * Returns null for an empty slot, which the asserts rely on.
     */
    private static ItemStack slot(String player, int slot) {
        return Bukkit.getPlayer(player).getInventory().getItem(slot);
    }

    @Test
    void joiningWithTrailAllowGivesTheMenuItem() {
        run("join Alice trail.allow", "join Bob");
        assertEquals(Material.COMPASS, slot("Alice", 4).getType());
        assertEquals("\u00a73Trails", slot("Alice", 4).getItemMeta().getDisplayName());
        // A player without trail.allow gets nothing in slot 4.
        assertNull(slot("Bob", 4));
    }

    @Test
    void aPlayerWhoHoldsTheItemKeepsTheirSlots() {
        run("join Alice trail.allow");
        // Moving the given slot to 7 and joining again must not add a second compass, since the
        // player already holds one.
        config().set("Item.itemSlotGiven", 7);
        run("join Alice trail.allow");
        assertNull(slot("Alice", 7));
    }

    @Test
    void noItemWhenOnJoinIsOff() {
        config().set("Item.onJoin", false);
        run("join Alice trail.allow");
        assertNull(slot("Alice", 4));
    }

    @Test
    void rightClickingWithTheItemOpensTheMenu() {
        String shown = run("join Alice trail.allow", "use Alice 4");
        assertTrue(shown.contains("Alice opens \"\u00a70Trails: Pg. 1 Displaying...\""));
    }

    @Test
    void theItemOpensNothingWhenOffWithoutTrailAllowOrInAnEmptyHand() {
        run("join Alice trail.allow");
        // Slot 5 is empty, so using it opens nothing.
        assertFalse(run("use Alice 5").contains("opens"));
        config().set("Item.onEnabled", false);
        assertFalse(run("use Alice 4").contains("opens"));
        config().set("Item.onEnabled", true);
        // Joining again with no nodes drops trail.allow, so the compass still held in slot 4 opens
        // nothing.
        run("join Alice");
        assertFalse(run("use Alice 4").contains("opens"));
    }
}
