// Stand-in for the Bukkit 1.12 server API (stubs/, see README): only the members that SimpleTrails and the server main call.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

    /**
     * Runs the task on the server's tick, first after delay ticks and then every period ticks; returns its id.
     */
    int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
}
