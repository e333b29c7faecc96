/*
 * Checks the /trails command through console lines that ServerTest runs, reading what the server
 * printed. The bare command opens page one of the menu only with trail.allow. A player's name
 * opens that player's menu only with trail.openPlayer. The words help and version win over online
 * players of those names. Unknown names, extra words and the console are refused.
 */
package me.dorrador.simpletrails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

    @Test
    void trailsOpensPageOneOnlyWithTrailAllow() {
        // Joining with nodes after the name gives that player those permissions; a bare join gives
        // none.
        String shown = run("join Alice trail.allow", "join Bob", "Alice /trails", "Bob /trails");
        assertTrue(shown.contains("Alice opens \"\u00a70Trails: Pg. 1 Displaying...\" (54 slots)"));
        // Slot 11 holds the paper that removes the current trail.
        assertTrue(shown.contains("11: PAPER:0 \u00a7a\u00a7lParticle \u00a7eRemove"));
        // The remove item plus the 17 trail items of page one make 18 names with this prefix.
        assertEquals(18, count(shown, "\u00a7a\u00a7lParticle \u00a7e"));
        // Page one has two unfilled slots; page two has 20.
        assertEquals(2, count(shown, "(Coming Soon)"));
        assertTrue(shown.contains("49: NAME_TAG:0 \u00a7a\u00a7lAbout: \u00a77Simple Trails"));
        assertTrue(shown.contains("50: ARROW:0 \u00a7a\u00a7lNext Page"));
        // Without trail.allow, the player gets the plug-in's shared no-permission message and no
        // menu.
        assertTrue(shown.contains("Bob sees: " + Core.noPermission));
        assertFalse(shown.contains("Bob opens"));
    }

    @Test
    void helpAndVersionComeBeforeAPlayerOfThatName() {
        // Players named help and version are online, so the subcommand must be matched before any
        // name lookup.
        String shown = run("join Alice trail.openPlayer", "join help", "join version", "Alice /trails help",
                "Alice /trails version");
        // The help and version listings together print eleven chat lines, and neither opens a
        // menu.
        assertEquals(11, count(shown, "Alice sees: "));
        assertTrue(shown.contains("Alice sees: \u00a73>> \u00a77Displaying the Commands for SimpleTrails:"));
        assertTrue(shown.contains("Alice sees: \u00a73>> \u00a77Displaying the Version of SimpleTrails:"));
        assertFalse(shown.contains(" opens "));
    }

    @Test
    void trailsNameOpensThatPlayersMenuOnlyWithTrailOpenPlayer() {
        // The named player is the one who gets the menu opened; the second player lacks
        // trail.openPlayer and is refused.
        String shown = run("join Alice trail.openPlayer", "join Bob", "Alice /trails Bob", "Bob /trails Alice");
        assertTrue(shown.contains("Bob opens \"\u00a70Trails: Pg. 1 Displaying...\""));
        assertTrue(shown.contains("Bob sees: " + Core.noPermission));
        assertFalse(shown.contains("Alice opens"));
    }

    @Test
    void refusesANameNotOnlineExtraWordsAndTheConsole() {
        // Carol is not online, and two words after /trails fall through to the help hint.
        String shown = run("join Alice trail.allow trail.openPlayer", "Alice /trails Carol", "Alice /trails bug it");
        assertTrue(shown.contains("Alice sees: \u00a7c>> \u00a77The player you specified isn't currently online."));
        assertTrue(shown.contains("Alice sees: \u00a7c>> \u00a77Please refer to /trails help for help about the"
                + " command you were entering."));

        // The console refusal is printed to System.out, not to the server's output stream, so
        // System.out is captured here and restored in finally for later tests.
        PrintStream standardOutput = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            assertFalse(run("console /trails").contains("opens"));
        } finally {
            System.setOut(standardOutput);
        }
        // Exactly one line is printed.
        assertEquals("You cannot execute this command from a console." + System.lineSeparator(), printed.toString());
    }
}
