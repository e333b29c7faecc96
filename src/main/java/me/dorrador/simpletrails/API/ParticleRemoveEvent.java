/*
 * Carries the player whose particles were removed to other plug-ins' listeners. The handler list
 * is static, so getHandlers on any instance and getHandlerList return the same listeners.
 */
package me.dorrador.simpletrails.API;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired with the player whose particles were removed.
 */
public class ParticleRemoveEvent extends Event {

    private Player player = null;
    /**
     * One list for the whole class, which Bukkit reaches through the static getHandlerList.
     */
    private static final HandlerList handlers = new HandlerList();

    public ParticleRemoveEvent(Player player){
        this.player = player;
    }

    public HandlerList getHandlers(){
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }

    public Player getPlayer(){
        return this.player;
    }

}
