// Stand-in for the Bukkit 1.12 server API (stubs/, see README): only the members that SimpleTrails and the server main call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {

    /**
     * Shows this player count particles around the location, spread by the offsets, with the extra value (speed).
     */
    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ,
            double extra);
}
