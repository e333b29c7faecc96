/*
 * Checks how the repeating task draws trails. It draws on every second tick and reads Y, Amount
 * and Speed from the trail's config section at each draw. It shows the particle to every online
 * player and skips a player whose PlayersA entry is 2. It draws magic as four bursts and drops a
 * trail when its player changes world.
 */
package me.dorrador.simpletrails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TrailsTest extends ServerTest {

    @Test
    void aChosenTrailIsDrawnEveryTwoTicksFromItsConfigForEveryPlayer() {
        run("join Alice trail.allow trail.cloud", "join Bob", "Alice /trails", "click Alice 20");
        // These are set after the trail was chosen and still apply, since each draw reads them.
        config().set("Cloud.Y", 2.0);
        config().set("Cloud.Amount", 7);
        config().set("Cloud.Speed", 0.25);
        // Y of 2.0 lifts the draw point to 66.0, and seven particles are sent at speed 0.25 with
        // no spread.
        String drawn = " sees particle CLOUD x7 at world 0.0 66.0 0.0 offsets 0.0 0.0 0.0 speed 0.25\n";
        // The first tick draws, the second draws nothing and the third draws again: one draw every
        // two ticks.
        assertEquals("Alice" + drawn + "Bob" + drawn, run("tick"));
        assertEquals("", run("tick"));
        assertEquals("Alice" + drawn + "Bob" + drawn, run("tick"));
    }

    @Test
    void playersAOfTwoTurnsTheTrailOff() {
        run("join Alice trail.allow trail.heart", "Alice /trails", "click Alice 12");
        // A value of 2 under PlayersA stops drawing, though the trail stays stored.
        config().set(key("PlayersA", "Alice"), 2);
        assertEquals("", run("tick"));
    }

    @Test
    void magicIsACrossOfFourBursts() {
        run("join Alice trail.allow trail.magic", "Alice /trails", "click Alice 14");
        String drawn = run("tick");
        // One burst one block out along each of +x, -x, +z and -z, all at height 64.5.
        for (String at : new String[] {"1.0 64.5 0.0", "-1.0 64.5 0.0", "0.0 64.5 1.0", "0.0 64.5 -1.0"}) {
            assertTrue(drawn.contains("Alice sees particle CRIT_MAGIC x3 at world " + at + " "), at);
        }
        // Exactly four bursts, with no extra one at the centre.
        assertEquals(4, count(drawn, "CRIT_MAGIC"));
    }

    @Test
    void changingWorldsEndsTheTrail() {
        run("join Alice trail.allow trail.heart", "Alice /trails", "click Alice 12");
        // Moving to another world deletes the stored trail, so later ticks draw nothing.
        run("world Alice world_nether");
        assertFalse(config().contains(key("Players", "Alice")));
        assertEquals("", run("tick"));
    }
}
