// Stand-in for the Bukkit 1.12 server API (stubs/, see README): only the members that SimpleTrails and the server main call.
package org.bukkit.plugin.java;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Base of a plug-in that the server fills in through init before onEnable, with config.yml in the
 * plug-in's jar serving as both the default file and the defaults.
 */
public abstract class JavaPlugin implements Plugin {

    private Server server;
    private String name;
    private File file;
    private File configFile;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;
    private final Logger logger = Logger.getAnonymousLogger();

    /**
     * Called by the server once it has created the plug-in from the main class that its jar's plugin.yml names.
     */
    public final void init(Server server, String name, File file, Map<String, PluginCommand> commands) {
        this.server = server;
        this.name = name;
        this.file = file;
        this.commands = commands;
        configFile = new File(getDataFolder(), "config.yml");
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                server.getLogger().log(record.getLevel(), "[" + name + "] " + record.getMessage(), record.getThrown());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * plugins/NAME.
     */
    public File getDataFolder() {
        // Relative to the working folder, whereas Bukkit puts the data folder beside the plug-in's
        // jar.
        return new File("plugins", name);
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * The command of that name that plugin.yml declares, or null.
     */
    public PluginCommand getCommand(String name) {
        // An exact, case-sensitive lookup with no aliases, whereas Bukkit lowercases the name
        // first.
        return commands.get(name);
    }

    /**
     * plugins/NAME/config.yml, read once, with the jar's config.yml as its defaults.
     */
    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(configFile);
            byte[] defaults = resource("config.yml");
            if (defaults != null) {
                YamlConfiguration defaultConfig = new YamlConfiguration();
                defaultConfig.loadFromString(new String(defaults, StandardCharsets.UTF_8));
                config.setDefaults(defaultConfig);
            }
        }
        return config;
    }

    /**
     * Writes the jar's config.yml to plugins/NAME/config.yml, unless that file is there already.
     */
    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            byte[] contents = resource("config.yml");
            if (contents == null) {
                throw new IllegalArgumentException("The jar of " + name + " has no config.yml");
            }
            try {
                configFile.getParentFile().mkdirs();
                Files.write(configFile.toPath(), contents);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private byte[] resource(String path) {
        try (JarFile jar = new JarFile(file)) {
            ZipEntry entry = jar.getEntry(path);
            if (entry == null) {
                return null;
            }
            try (InputStream in = jar.getInputStream(entry)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, read);
                }
                return bytes.toByteArray();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
