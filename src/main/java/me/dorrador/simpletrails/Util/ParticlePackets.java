/*
 * Maps each trail kind to the Bukkit particle it draws, and shows particles to everyone online.
 * Callers pass a kind, a location and the spread, speed and count to sendParticleToAll. That
 * method loops over the online players and sends each of them the same particle.
 */
package me.dorrador.simpletrails.Util;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * The particle kinds that the trails draw, each mapped to the Bukkit particle it is.
 */
public enum ParticlePackets {

    HEART(Particle.HEART),
    ANGRY_VILLAGER(Particle.VILLAGER_ANGRY),
    MAGIC_CRIT(Particle.CRIT_MAGIC),
    /**
     * Two menu trails draw this kind: MenuTest expects both "colors" and "red" to show REDSTONE.
     */
    RED_DUST(Particle.REDSTONE),
    CLOUD(Particle.CLOUD),
    WITCH_MAGIC(Particle.SPELL_WITCH),
    PORTAL(Particle.PORTAL),
    HAPPY_VILLAGER(Particle.VILLAGER_HAPPY),
    FIREWORKS_SPARK(Particle.FIREWORKS_SPARK),
    FLAME(Particle.FLAME),
    INSTANT_SPELL(Particle.SPELL_INSTANT),
    NOTE(Particle.NOTE),
    SNOW_SHOVEL(Particle.SNOW_SHOVEL),
    DRIP_WATER(Particle.DRIP_WATER),
    /**
     * The menu's "lava" trail draws this dripping particle, not LAVA below.
     */
    DRIP_LAVA(Particle.DRIP_LAVA),
    CRIT(Particle.CRIT),
    LARGE_SMOKE(Particle.SMOKE_LARGE),
    MOB_SPELL(Particle.SPELL_MOB),
    ENCHANTMENT_TABLE(Particle.ENCHANTMENT_TABLE),
    SPLASH(Particle.WATER_SPLASH),
    SLIME(Particle.SLIME),
    SNOWBALL_POOF(Particle.SNOWBALL),
    MOB_SPELL_AMBIENT(Particle.SPELL_MOB_AMBIENT),
    TOWN_AURA(Particle.TOWN_AURA),
    LAVA(Particle.LAVA);

    private final Particle particle;

    ParticlePackets(Particle particle) {
        this.particle = particle;
    }

    /**
     * Shows amount particles of the kind at the location to every online player.
     */
    public static void sendParticleToAll(ParticlePackets type, Location location, float offsetX, float offsetY,
            float offsetZ, float speed, int amount) {
        // Every online player sees the trail, not just its owner, as TrailsTest shows with two
        // players each seeing one cloud draw.
        for (Player player : Bukkit.getOnlinePlayers()) {
            // The arguments are reordered for spawnParticle: amount comes before the offsets, and
            // speed is passed as the extra value, with each float widened to double.
            player.spawnParticle(type.particle, location, amount, offsetX, offsetY, offsetZ, speed);
        }
    }

}
