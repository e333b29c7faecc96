package me.dorrador.simpletrails;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/**
 * Starts the stand-in server, in the tests' working directory under target/, with the built jar in plugins/ and
 * no data of an earlier start, and gives it console lines.
 */
abstract class ServerTest {

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    StandInServer server;

    @BeforeEach
    void startServer() throws IOException {
        for (String folder : new String[] {"plugins/SimpleTrails", "plugins/BowSpleef"}) {
            if (Files.exists(Paths.get(folder))) {
                try (Stream<Path> files = Files.walk(Paths.get(folder))) {
                    files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
            }
        }
        Files.createDirectories(Paths.get("plugins"));
        Files.copy(Paths.get(System.getProperty("pluginJar")), Paths.get("plugins/SimpleTrails.jar"),
                StandardCopyOption.REPLACE_EXISTING);
        server = new StandInServer(new PrintStream(output, true, "UTF-8"));
        server.start();
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    /**
     * Runs the lines and returns all that the server printed since the last call (or since it started).
     */
    String run(String... lines) {
        for (String line : lines) {
            server.run(line);
        }
        String printed = new String(output.toByteArray(), StandardCharsets.UTF_8);
        output.reset();
        return printed;
    }

    static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    FileConfiguration config() {
        return Bukkit.getPluginManager().getPlugin("SimpleTrails").getConfig();
    }

    /**
     * The config key that the plug-in builds for a player of the stand-in.
     */
    static String key(String section, String player) {
        return section + ".StandInPlayer{name=" + player + "}";
    }
}
