/*
 * A Bukkit event carrying a player and the particle name chosen for them. Listeners register
 * against one static handler list, which both the instance getHandlers and the static
 * getHandlerList return.
 */
package me.dorrador.simpletrails.API;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ParticleSelectEvent extends Event {

    private Player player = null;
    private String particle = null;
    private static final HandlerList handlers = new HandlerList();

    public ParticleSelectEvent(Player player, String particle){
        this.player = player;
        this.particle = particle;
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

    public String getParticle(){
        return this.particle;
    }

}
