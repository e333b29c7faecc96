// Stand-in for the Bukkit 1.12 server API (stubs/, see README): only the members that SimpleTrails and the server main call.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

    /**
     * Registers each @EventHandler method of the listener with the static getHandlerList() of its event class.
     */
    void registerEvents(Listener listener, Plugin plugin);

    /**
     * Runs the event's registered listeners.
     */
    void callEvent(Event event);

    Plugin getPlugin(String name);
}
