// Stand-in for the Bukkit 1.12 server (stubs/, see README): the host's part and no more. Started in a folder whose
// plugins/ holds plug-in jars, it enables each from its plugin.yml, then takes console lines, each the act of a
// player's client or of the console, and runs the scheduler by the ticks that the lines ask for.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * One object serves as server, plug-in manager and scheduler, and becomes Bukkit's server when
 * constructed; listeners and tasks all run on the thread that feeds it lines, in the order they
 * were registered.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler {

    private static final String LINES = "join NAME [PERMISSION ...] | NAME /COMMAND [ARGS] | console /COMMAND [ARGS]"
            + " | click NAME SLOT | use NAME SLOT | world NAME WORLD | tick [N] | stop";

    private final PrintStream out;
    private final Logger logger = Logger.getAnonymousLogger();
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    private final CommandSender console = new CommandSender() {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            out.println("console sees: " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public StandInServer(PrintStream out) {
        this.out = out;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage());
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(out);
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(System.out);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
            // each line is run as it comes
        }
        server.stop();
    }

    /**
     * Loads and enables each plugins/*.jar from its plugin.yml.
     */
    public void start() {
        // Jars load in file-name order, and plugin.yml's depend and softdepend are not read,
        // whereas Bukkit orders plug-ins by those entries.
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        if (jars == null) {
            return;
        }
        Arrays.sort(jars);
        for (File jar : jars) {
            try {
                enable(jar);
            } catch (Exception | LinkageError e) {
                logger.log(Level.SEVERE, "Could not load " + jar, e);
            }
        }
    }

    private void enable(File jar) throws Exception {
        Map<String, Object> description;
        try (JarFile file = new JarFile(jar)) {
            description = new Yaml().load(file.getInputStream(file.getEntry("plugin.yml")));
        }
        String name = (String) description.get("name");
        Map<String, PluginCommand> own = new HashMap<>();
        Object declared = description.get("commands");
        if (declared instanceof Map) {
            for (Object command : ((Map<?, ?>) declared).keySet()) {
                own.put(command.toString(), new PluginCommand(command.toString()));
            }
        }
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        JavaPlugin plugin = Class.forName((String) description.get("main"), true, loader)
                .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(this, name, jar, own);
        // A command that a later plug-in also declares replaces the earlier one here; Bukkit keeps
        // both and reaches the later by its plug-in-name prefix.
        commands.putAll(own);
        plugins.put(name, plugin);
        logger.info("[" + name + "] Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
    }

    /**
     * Disables every plug-in and drops its listeners and tasks.
     */
    public void stop() {
        for (JavaPlugin plugin : plugins.values()) {
            logger.info("[" + plugin.getName() + "] Disabling " + plugin.getName());
            plugin.onDisable();
            HandlerList.unregisterAll(plugin);
        }
        plugins.clear();
        tasks.clear();
    }

    /**
     * Runs one console line; false once the line is stop.
     */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    StandInPlayer joining = players.computeIfAbsent(words[1], name -> new StandInPlayer(name, out));
                    joining.setPermissions(new HashSet<>(Arrays.asList(words).subList(2, words.length)));
                    out.println(words[1] + " joins");
                    callEvent(new PlayerJoinEvent(joining));
                    break;
                case "click":
                    click(player(words[1]), Integer.parseInt(words[2]));
                    break;
                case "use":
                    StandInPlayer user = player(words[1]);
                    callEvent(new PlayerInteractEvent(user, Action.RIGHT_CLICK_AIR,
                            user.getInventory().getItem(Integer.parseInt(words[2]))));
                    break;
                case "world":
                    StandInPlayer traveller = player(words[1]);
                    traveller.setWorld(words[2]);
                    callEvent(new PlayerChangedWorldEvent(traveller));
                    break;
                case "tick":
                    tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                    break;
                case "stop":
                    stop();
                    return false;
                default:
                    if (words.length < 2 || !words[1].startsWith("/")) {
                        out.println("Lines: " + LINES);
                    } else {
                        command(words[0].equals("console") ? console : player(words[0]), words);
                    }
            }
        } catch (RuntimeException e) {
            logger.log(Level.WARNING, "Could not run \"" + line + "\" (" + LINES + ")", e);
        }
        return true;
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[1].substring(1);
        // Only the lowercased label is looked up, with no aliases and no plugin:command form,
        // which Bukkit's command map accepts.
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
        }
    }

    private void click(StandInPlayer player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            out.println(player.getName() + " has no inventory open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(player, view.getTopInventory(),
                view.getTopInventory().getItem(slot));
        callEvent(event);
        out.println("click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.next == currentTick) {
                    task.next += task.period;
                    try {
                        task.runnable.run();
                    } catch (RuntimeException e) {
                        logger.log(Level.SEVERE, "A task of " + task.plugin.getName() + " failed", e);
                    }
                }
            }
        }
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(plugin, task, currentTick + Math.max(1, delay), Math.max(1, period)));
        return tasks.size();
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only methods declared on the listener's own class are scanned, and the annotation's
        // priority and ignoreCancelled are not read, so a handler marked ignoreCancelled still
        // gets cancelled events and none runs by priority, unlike Bukkit, which also scans public
        // inherited methods.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[0];
            HandlerList handlers;
            try {
                handlers = (HandlerList) type.getMethod("getHandlerList").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Unable to find the static getHandlerList() of " + type.getName()
                        + ", needed by " + listener.getClass().getName(), e);
            }
            method.setAccessible(true);
            handlers.register(plugin, event -> {
                try {
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException e) {
                    logger.log(Level.SEVERE, "Could not pass " + type.getSimpleName() + " to " + plugin.getName(),
                            e.getCause() != null ? e.getCause() : e);
                }
            });
        }
    }

    @Override
    public void callEvent(Event event) {
        for (Consumer<Event> listener : event.getHandlers().getRegisteredListeners()) {
            listener.accept(event);
        }
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public Player getPlayer(String name) {
        // Exact names only, ignoring case; Bukkit's getPlayer also falls back to the closest
        // online name that starts with the given text.
        for (StandInPlayer player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is dropped, whereas Bukkit keeps it as the inventory's holder.
        return new StandInInventory(size, title);
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    private static final class Task {

        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long next;

        Task(Plugin plugin, Runnable runnable, long next, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
