// Stand-in for the Bukkit 1.12 server API (stubs/, see README): only the members that SimpleTrails and the server main call.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;

/**
 * The listeners of one event class, each with the plug-in that registered it.
 */
public class HandlerList {

    private static final List<HandlerList> ALL = new ArrayList<>();

    private final Map<Consumer<Event>, Plugin> listeners = new LinkedHashMap<>();

    public HandlerList() {
        ALL.add(this);
    }

    public void register(Plugin plugin, Consumer<Event> listener) {
        listeners.put(listener, plugin);
    }

    public List<Consumer<Event>> getRegisteredListeners() {
        return new ArrayList<>(listeners.keySet());
    }

    /**
     * Removes the plug-in's listeners from every event class, as a plug-in is disabled.
     */
    public static void unregisterAll(Plugin plugin) {
        for (HandlerList list : ALL) {
            list.listeners.values().removeIf(plugin::equals);
        }
    }
}
