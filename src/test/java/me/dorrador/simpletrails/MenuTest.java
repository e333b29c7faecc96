/*
 * Drives the trails menu by clicks and checks what it stores and fires. Picking a trail with its
 * node writes the trail's number under Players, fires ParticleSelectEvent and closes the menu.
 * Slot 11 deletes that entry and fires ParticleRemoveEvent. Slot 50 moves between pages, and every
 * click is cancelled. A listener owned by a separate plug-in records the events, and is removed
 * after each test.
 */
package me.dorrador.simpletrails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.dorrador.simpletrails.API.ParticleRemoveEvent;
import me.dorrador.simpletrails.API.ParticleSelectEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest extends ServerTest {

    /**
     * An empty plug-in used only as the owner of the listener, so it can be unregistered by
     * plug-in.
     */
    private final JavaPlugin otherPlugin = new JavaPlugin() {
    };
    /**
     * A fresh list for each test, since JUnit makes a new instance per test method.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * JUnit runs the superclass's startServer first, so the server already exists here.
     */
    @BeforeEach
    void listenAsAnotherPlugin() {
        server.registerEvents(new Listener() {
            @EventHandler
            public void onSelect(ParticleSelectEvent event) {
                events.add(event.getPlayer().getName() + " selected " + event.getParticle());
            }

            @EventHandler
            public void onRemove(ParticleRemoveEvent event) {
                events.add(event.getPlayer().getName() + " removed");
            }
        }, otherPlugin);
    }

    /**
     * Handler lists are static and outlive a server stop in the same JVM; without this, the
     * listener would keep recording in later tests.
     */
    @AfterEach
    void stopListening() {
        HandlerList.unregisterAll(otherPlugin);
    }

    @Test
    void choosingATrailWithItsNodeStoresItAndClosesTheMenu() {
        // Slot 12 is the Hearts trail, stored as number 1.
        String shown = run("join Alice trail.allow trail.heart", "Alice /trails", "click Alice 12");
        assertTrue(shown.contains("Alice sees: \u00a76\u00a7l>> \u00a77You have selected the \u00a73Hearts Particle Effect"));
        assertEquals(1, config().getInt(key("Players", "Alice")));
        // Closing the menu and cancelling the click are the last two things printed.
        assertTrue(shown.endsWith("Alice closes the inventory\nclick cancelled\n"));
    }

    @Test
    void removingTheTrailClearsItAndClosesTheMenu() {
        run("join Alice trail.allow trail.heart", "Alice /trails", "click Alice 12");
        String shown = run("Alice /trails", "click Alice 11");
        assertTrue(shown.contains("Alice sees: \u00a76\u00a7l>> \u00a77You have removed your particles."));
        // Removal deletes the key rather than storing zero.
        assertFalse(config().contains(key("Players", "Alice")));
        assertTrue(shown.endsWith("Alice closes the inventory\nclick cancelled\n"));
    }

    @Test
    void anotherPluginsListenerReceivesTheSelectAndRemoveEvents() {
        run("join Alice trail.allow trail.heart", "Alice /trails", "click Alice 12", "Alice /trails", "click Alice 11");
        // Both events arrive, in click order, with the particle name the menu uses for hearts.
        assertEquals(Arrays.asList("Alice selected hearts", "Alice removed"), events);
    }

    @Test
    void nextAndBackPageWalkBetweenPagesAndEveryClickIsCancelled() {
        run("join Alice trail.allow");
        String second = run("Alice /trails", "click Alice 50");
        assertTrue(second.contains("Alice opens \"\u00a70Trails: Pg. 2 Displaying...\""));
        // Counting starts at "Pg. 2", so page one's two unfilled slots are left out; page two
        // shows 20.
        assertEquals(20, count(second.substring(second.indexOf("Pg. 2")), "(Coming Soon)"));
        assertTrue(second.contains("49: NAME_TAG:0 \u00a7a\u00a7lAbout: \u00a77Simple Trails"));
        // On page two, slot 50 turns into Back A Page.
        assertTrue(second.endsWith("50: ARROW:0 \u00a7a\u00a7lBack A Page\nclick cancelled\n"));
        // Slot 11 of page two holds no remove item, so the click is only cancelled.
        assertTrue(run("click Alice 11").endsWith("click cancelled\n"));
        String first = run("click Alice 50");
        assertTrue(first.contains("Alice opens \"\u00a70Trails: Pg. 1 Displaying...\""));
        assertTrue(first.endsWith("click cancelled\n"));
        // Slot 41 and the About tag in slot 49 do nothing beyond cancelling the click.
        assertTrue(run("click Alice 41", "click Alice 49").endsWith("click cancelled\nclick cancelled\n"));
    }

    @Test
    void everyItemOfPageOneSelectsItsOwnTrail() {
        // Columns: menu slot, stored number, particle name in the select event, and Bukkit
        // particle drawn. Stored numbers don't follow slot order: slot 23 stores 20, and slot 24
        // stores 24 yet draws REDSTONE like slot 15.
        Object[][] items = {
            {12, 1, "hearts", "HEART"}, {13, 2, "angry", "VILLAGER_ANGRY"}, {14, 3, "magic", "CRIT_MAGIC"},
            {15, 4, "colors", "REDSTONE"}, {20, 5, "cloud", "CLOUD"}, {21, 6, "witch-magic", "SPELL_WITCH"},
            {22, 7, "ender", "PORTAL"}, {23, 20, "splash", "WATER_SPLASH"}, {24, 24, "red", "REDSTONE"},
            {29, 22, "snowball", "SNOWBALL"}, {30, 10, "fire", "FLAME"}, {31, 12, "music-note", "NOTE"},
            {32, 16, "critical", "CRIT"}, {33, 8, "green", "VILLAGER_HAPPY"}, {38, 19, "enchant", "ENCHANTMENT_TABLE"},
            {39, 25, "void", "TOWN_AURA"}, {40, 15, "lava", "DRIP_LAVA"},
        };
        // trail.all grants every trail, so each click is allowed.
        run("join Alice trail.allow trail.all");
        for (Object[] item : items) {
            // Cleared each round, so the check sees only this click's event.
            events.clear();
            run("Alice /trails", "click Alice " + item[0]);
            assertEquals(item[1], config().getInt(key("Players", "Alice")), "slot " + item[0]);
            assertEquals(Arrays.asList("Alice selected " + item[2]), events, "slot " + item[0]);
            // Two ticks reach a drawing tick, and three particles are drawn when the config sets
            // no amount.
            assertTrue(run("tick 2").contains("Alice sees particle " + item[3] + " x3"), "slot " + item[0]);
        }
    }

    @Test
    void aTrailWithoutItsNodeGetsNoTrailsPermWithColourCodes() {
        // Only the hearts node is held, so clicking the angry trail in slot 13 is refused.
        String shown = run("join Alice trail.allow trail.heart", "Alice /trails", "click Alice 13");
        assertTrue(shown.contains("Alice sees: \u00a7c>> \u00a77You do not have permission for this trail."));
        assertTrue(shown.endsWith("Alice closes the inventory\nclick cancelled\n"));
        // A refused click stores nothing and fires no event.
        assertNull(config().getString(key("Players", "Alice")));
        assertTrue(events.isEmpty());
    }
}
