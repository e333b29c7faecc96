/*
 * Checks that the plug-in starts and stops from its jar. Enabling logs the enabled line, copies
 * the packaged config.yml byte for byte into the data folder and creates players.yml. The
 * repeating task draws a trail written straight into the config on the next tick. Stopping logs
 * the disabled line.
 */
package me.dorrador.simpletrails;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void enablesFromPluginYmlStartsTheTrailTaskAndDisablesOnStop() throws IOException {
        // run with no lines returns what was printed while starting.
        assertTrue(run().contains("[SimpleTrails] [SimpleTrails] - Version 5.0.0 - Enabled!"));
        // The jar is built from target/classes, beside this working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("../classes/config.yml")),
                Files.readAllBytes(Paths.get("plugins/SimpleTrails/config.yml")));
        assertTrue(Files.exists(Paths.get("plugins/SimpleTrails/players.yml")));
        // Only the plug-in's own data folder is created.
        assertFalse(Files.exists(Paths.get("plugins/BowSpleef")));

        run("join Alice");
        // Writing number 1 (hearts) directly, with no menu or permissions, shows that the task
        // reads the config on each draw.
        config().set(key("Players", "Alice"), 1);
        assertTrue(run("tick").contains("Alice sees particle HEART"));
        assertTrue(run("stop").contains("[SimpleTrails] [SimpleTrails] - Version 1.0.0 - Disabled!"));
    }
}
