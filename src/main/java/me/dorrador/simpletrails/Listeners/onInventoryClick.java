/*
 * Handles clicks inside the plugin's two trail menus and turns each click into a trail choice. On
 * the first page, the clicked item is matched either by its material or by its exact coloured
 * display name. If the player holds the matching permission or `trail.all`, a numeric trail id is
 * stored in the plugin config under the player's key, a ParticleSelectEvent is fired and the menu
 * closes. Otherwise the configured no-permission message is shown and the menu closes. A paper
 * item clears the stored id and fires a ParticleRemoveEvent, and arrows switch pages through
 * TrailsInventory. Clicks on items in either page are cancelled so the menu items cannot be taken.
 */
package me.dorrador.simpletrails.Listeners;

import me.dorrador.simpletrails.API.ParticleRemoveEvent;
import me.dorrador.simpletrails.API.ParticleSelectEvent;
import me.dorrador.simpletrails.Core;
import me.dorrador.simpletrails.Util.TrailsInventory;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Holds no state of its own; everything it reads or writes lives in Core's config and
 * TrailsInventory's static fields.
 */
public class onInventoryClick implements Listener
{
	/**
	 * Once this listener is registered, Bukkit calls this method for every inventory click on the
	 * server, not only clicks in the trail menus, so both page checks below must filter first.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		// The clicker is cast to Player without a type check, because the permission and message
		// calls below need a Player rather than a HumanEntity.
		Player p = (Player) e.getWhoClicked();
		// The first page is recognised by equality with the shared inventory held in
		// TrailsInventory.inv, while the second page further down is recognised by its title
		// instead.
		if(e.getInventory().equals(TrailsInventory.inv))
		{
			// Clicks on empty slots, or on items without meta, skip every branch, and they also
			// skip the cancel at the end of this block, since that cancel sits inside this check.
			if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null) {
			
			
			
			    // The branches below are separate ifs rather than an else-if chain, so every test
			    // runs on each click. An item whose material matches one branch and whose display
			    // name matches the Green or Red test would run both branches.
			    if (e.getCurrentItem().getType() == Material.REDSTONE_ORE) {
			    // Each branch accepts either its own permission node or the catch-all `trail.all`.
			    // For example, a player with only `trail.all` passes here and in every later
			    // branch.
			    if (p.hasPermission("trail.heart") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
			    + "Hearts Particle Effect");
			    // The stored value is the trail id, here 1. The key is "Players." followed by the
			    // player's toString result. The config is written before the event fires, so
			    // listeners of ParticleSelectEvent already see the new id.
			    Core.getInstance().getConfig().set("Players." + p.toString(), 1);
	                ParticleSelectEvent event = new ParticleSelectEvent(p, "hearts");
			    // callEvent hands the event to the plugin manager, which runs the registered
			    // listeners before this line returns. The trail name string "hearts" is what those
			    // listeners receive, not the numeric id.
			    Bukkit.getServer().getPluginManager().callEvent(event);
		      
			    // The menu is closed only after the config write and the event, so a listener that
			    // reopens or inspects the inventory still runs while it is open.
			    p.closeInventory();
			    }
	            else {
			    // The denial text comes from the config key Option.NoTrailsPerm. Every `&` is
			    // replaced with `§`, the section sign the Minecraft client reads as a colour code,
			    // so "&cNo" is shown in red.
			    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			    p.closeInventory();
			    }
			}
		    // The arrow only switches to the second page, so it needs no permission and does not
		    // close the menu first.
		    if(e.getCurrentItem().getType() == Material.ARROW) {
			    TrailsInventory.showSecondInventory(p);
          }
		    // Paper is the remove option. It is guarded by `trail.allow` or `trail.all` rather
		    // than by any per-trail permission.
		    if (e.getCurrentItem().getType() == Material.PAPER) {
			    if (p.hasPermission("trail.allow") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have removed your particles.");
			    // Setting a Bukkit config path to null deletes that key, so the player has no
			    // trail id stored at all rather than a zero.
			    Core.getInstance().getConfig().set("Players." + p.toString(), null);
			    
		          // ParticleRemoveEvent carries only the player, since no trail name applies after
		          // removal.
		          ParticleRemoveEvent event = new ParticleRemoveEvent(p);
			    Bukkit.getServer().getPluginManager().callEvent(event);
			    p.closeInventory();
			  
			    }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }
               }
		    if (e.getCurrentItem().getType() == Material.BLAZE_ROD) {
			    if (p.hasPermission("trail.angry") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
			    + "Angry Particle Effect");
			    // The same pattern continues with ids counting up by one per branch: blaze rod
			    // gives 2 and "angry", enchanted book gives 3 and "magic", and so on up to 26.
			    Core.getInstance().getConfig().set("Players." + p.toString(), 2);
			    ParticleSelectEvent event = new ParticleSelectEvent(p, "angry");
			    Bukkit.getServer().getPluginManager().callEvent(event);
			    
			    p.closeInventory();
			    
			    }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }		
		    if (e.getCurrentItem().getType() == Material.ENCHANTED_BOOK) {
			    if (p.hasPermission("trail.magic") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA + 
			    "Magic Particle Effect");
			    Core.getInstance().getConfig().set("Players." + p.toString(), 3);
			    ParticleSelectEvent event = new ParticleSelectEvent(p, "magic");
			    Bukkit.getServer().getPluginManager().callEvent(event);
			    
			    p.closeInventory();
			    
			    }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    if (e.getCurrentItem().getType() == Material.REDSTONE) {
			    if (p.hasPermission("trail.fun") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
			    + "Colors Particle Effect");
			    // The permission node here is `trail.fun` while the event name is "colors", so
			    // node names and event names do not always match and each must be read off its own
			    // branch.
			    Core.getInstance().getConfig().set("Players." + p.toString(), 4);
			    ParticleSelectEvent event = new ParticleSelectEvent(p, "colors");
			    Bukkit.getServer().getPluginManager().callEvent(event);
			    
			    p.closeInventory();
			    
			    }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }
                }
		    if (e.getCurrentItem().getType() == Material.WEB) {
			    if (p.hasPermission("trail.cloud") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
			    + "Cloud Particle Effect");
			    Core.getInstance().getConfig().set("Players." + p.toString(), 5);
			    ParticleSelectEvent event = new ParticleSelectEvent(p, "cloud");
			    Bukkit.getServer().getPluginManager().callEvent(event);
			    
			    p.closeInventory();
			    }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {
			    if (p.hasPermission("trail.wmagic") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA + 
			    "Witch Magic Particle Effect");
			    Core.getInstance().getConfig().set("Players." + p.toString(), 6);
	                // Event names may contain hyphens, as "witch-magic" does here, so listeners
	                // must compare against the exact strings used in these branches.
	                ParticleSelectEvent event = new ParticleSelectEvent(p, "witch-magic");
			    Bukkit.getServer().getPluginManager().callEvent(event);
		      
			    p.closeInventory();
			    }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    if (e.getCurrentItem().getType() == Material.ENDER_PEARL) {
			    if (p.hasPermission("trail.ender") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
			    + "Ender Particle Effect");
			    Core.getInstance().getConfig().set("Players." + p.toString(), 7);
			    ParticleSelectEvent event = new ParticleSelectEvent(p, "ender");
			    Bukkit.getServer().getPluginManager().callEvent(event);
			    
			    p.closeInventory();
			    }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    // Green is matched by the full display name, colour codes included, rather than by
		    // material. The string must equal the item's name character for character, so
		    // "§a§lParticle §eGreen" matches but the same words without the codes do not.
		    if ((ChatColor.GREEN.toString() + ChatColor.BOLD + 
		    	    "Particle " + ChatColor.YELLOW + "Green").equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
			    if (p.hasPermission("trail.green") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
			    + "Green Particle Effect");
			    // Id 8 belongs to the Green branch even though it is detected by name. The
			    // numbering still follows branch order, not the matching method.
			    Core.getInstance().getConfig().set("Players." + p.toString(), 8);
			    ParticleSelectEvent event = new ParticleSelectEvent(p, "green");
			    Bukkit.getServer().getPluginManager().callEvent(event);
			    
			    p.closeInventory();
			    }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    if (e.getCurrentItem().getType() == Material.FLINT) {
			    if (p.hasPermission("trail.spark") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
			    + "Spark Particle Effect");
			    Core.getInstance().getConfig().set("Players." + p.toString(), 9);
			    ParticleSelectEvent event = new ParticleSelectEvent(p, "spark");
			    Bukkit.getServer().getPluginManager().callEvent(event);
			    
			    p.closeInventory();
			    }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    // The blaze powder branch is gated by `trail.flame` but sends the event name "fire"
		    // and stores id 10.
		    if (e.getCurrentItem().getType() == Material.BLAZE_POWDER) {
			    if (p.hasPermission("trail.flame") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
			    + "Fire Particle Effect");
			    Core.getInstance().getConfig().set("Players." + p.toString(), 10);
			    ParticleSelectEvent event = new ParticleSelectEvent(p, "fire");
			    Bukkit.getServer().getPluginManager().callEvent(event);
			    p.closeInventory();
			    }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    if (e.getCurrentItem().getType() == Material.SPIDER_EYE) {
			    if (p.hasPermission("trail.white") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
			    + "White Magic Particle Effect");
			    Core.getInstance().getConfig().set("Players." + p.toString(), 11);
			    ParticleSelectEvent event = new ParticleSelectEvent(p, "white-magic");
			    Bukkit.getServer().getPluginManager().callEvent(event);
		      
			    p.closeInventory();
			    }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    // The gold record maps to id 12 with the hyphenated event name "music-note".
		    if (e.getCurrentItem().getType() == Material.GOLD_RECORD) {
			    if (p.hasPermission("trail.note") || p.hasPermission("trail.all")) {
			    p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
			    + "Musical Note Particle Effect");
			    Core.getInstance().getConfig().set("Players." + p.toString(), 12);
			    ParticleSelectEvent event = new ParticleSelectEvent(p, "music-note");
			    Bukkit.getServer().getPluginManager().callEvent(event);
			    p.closeInventory();
			    }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    if (e.getCurrentItem().getType() == Material.SNOW_BLOCK) {
			    if (p.hasPermission("trail.snow") || p.hasPermission("trail.all")) {
	                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
	    		    + "Snow Particle Effect");
	    		    Core.getInstance().getConfig().set("Players." + p.toString(), 13);
	    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "snow");
	  		        Bukkit.getServer().getPluginManager().callEvent(event);
	    		    p.closeInventory();
	                }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    if (e.getCurrentItem().getType() == Material.WATER_BUCKET) {
			    if (p.hasPermission("trail.water") || p.hasPermission("trail.all")) {
		            p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
		    	    + "Water Particle Effect");
		    	    Core.getInstance().getConfig().set("Players." + p.toString(), 14);
		    	    ParticleSelectEvent event = new ParticleSelectEvent(p, "water");
		            Bukkit.getServer().getPluginManager().callEvent(event);
		    	    p.closeInventory();
		            }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    // LAVA_BUCKET and LAVA are distinct materials with separate ids, 15 here and 26
		    // further down. They also have separate permissions, trail.lava and trail.pop.
		    if (e.getCurrentItem().getType() == Material.LAVA_BUCKET) {
			    if (p.hasPermission("trail.lava") || p.hasPermission("trail.all")) {
	                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
	    		    + "Lava Particle Effect");
	    		    // The LAVA_BUCKET branch stores 15 with event name "lava". The LAVA branch
	    		    // near the end stores 26 with "lava-op", so the two never share an id.
	    		    Core.getInstance().getConfig().set("Players." + p.toString(), 15);
	    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "lava");
	    		    Bukkit.getServer().getPluginManager().callEvent(event);
	    		    p.closeInventory();
	                }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }    
		    if (e.getCurrentItem().getType() == Material.NETHER_STAR) {
			    if (p.hasPermission("trail.crit") || p.hasPermission("trail.all")) {
	                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
	    		    + "Critical Particle Effect");
	    		    Core.getInstance().getConfig().set("Players." + p.toString(), 16);
	    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "critical");
	    		    Bukkit.getServer().getPluginManager().callEvent(event);
	    		    p.closeInventory();
	                }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }   
		    if (e.getCurrentItem().getType() == Material.OBSIDIAN) {
			    if (p.hasPermission("trail.smoke") || p.hasPermission("trail.all")) {
	                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
	    		    + "Smoke Particle Effect");
	    		    Core.getInstance().getConfig().set("Players." + p.toString(), 17);
	    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "smoke");
	    		    Bukkit.getServer().getPluginManager().callEvent(event);
	    		    p.closeInventory();
	                }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }  
		    // Stick is the first of two branches that send the event name "spell"; this one stores
		    // 18 under `trail.spell`.
		    if (e.getCurrentItem().getType() == Material.STICK) {
			    if (p.hasPermission("trail.spell") || p.hasPermission("trail.all")) {
	                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
	    		    + "Spell Particle Effect");
	    		    Core.getInstance().getConfig().set("Players." + p.toString(), 18);
	    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "spell");
	    		    Bukkit.getServer().getPluginManager().callEvent(event);
	    		    p.closeInventory();
	                }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    if (e.getCurrentItem().getType() == Material.EXP_BOTTLE) {
			    if (p.hasPermission("trail.enchant") || p.hasPermission("trail.all")) {
	                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
	    		    + "Enchant Particle Effect");
	    		    Core.getInstance().getConfig().set("Players." + p.toString(), 19);
	    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "enchant");
	    		    Bukkit.getServer().getPluginManager().callEvent(event);
	    		    p.closeInventory();
	                }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    
		    if (e.getCurrentItem().getType() == Material.WHEAT) {
			    if (p.hasPermission("trail.splash") || p.hasPermission("trail.all")) {
	                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
	    		    + "Splash Particle Effect");
	    		    Core.getInstance().getConfig().set("Players." + p.toString(), 20);
	    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "splash");
	    		    Bukkit.getServer().getPluginManager().callEvent(event);
	    		    p.closeInventory();
	                }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    if (e.getCurrentItem().getType() == Material.SLIME_BALL) {
			    if (p.hasPermission("trail.slime") || p.hasPermission("trail.all")) {
	                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
	    		    + "Slime Particle Effect");
	    		    Core.getInstance().getConfig().set("Players." + p.toString(), 21);
	    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "slime");
	    		    Bukkit.getServer().getPluginManager().callEvent(event);
	    		    p.closeInventory();
	                }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    if (e.getCurrentItem().getType() == Material.SNOW_BALL) {
			    if (p.hasPermission("trail.snowball") || p.hasPermission("trail.all")) {
	                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
	    		    + "Snowball Particle Effect");
	    		    Core.getInstance().getConfig().set("Players." + p.toString(), 22);
	    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "snowball");
	    		    Bukkit.getServer().getPluginManager().callEvent(event);
	    		    p.closeInventory();
	                }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
              
               } 
		    // The potato branch also fires "spell" and shows the same "Spell Particle Effect"
		    // message as the stick branch. It differs only in its stored id, 23, and its node,
		    // `trail.spell2`. Code that reads the config can tell the two apart, while event
		    // listeners cannot.
		    if (e.getCurrentItem().getType() == Material.POTATO_ITEM) {
		    if (p.hasPermission("trail.spell2") || p.hasPermission("trail.all")) {
               p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
    		    + "Spell Particle Effect");
    		    Core.getInstance().getConfig().set("Players." + p.toString(), 23);
    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "spell");
    		    Bukkit.getServer().getPluginManager().callEvent(event);
    		    p.closeInventory();
                }
		    else {
			    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
		          p.closeInventory();
		    }    
           }
		    // Red is matched by the full coloured display name, like Green. It must share the
		    // exact "§a§lParticle §e" prefix and differ only in the final word.
		    if ((ChatColor.GREEN.toString() + ChatColor.BOLD + 
	    	    "Particle " + ChatColor.YELLOW + "Red").equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
		    if (p.hasPermission("trail.red") || p.hasPermission("trail.all")) {
               p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
    		    + "Red Particle Effect");
    		    Core.getInstance().getConfig().set("Players." + p.toString(), 24);
    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "red");
    		    Bukkit.getServer().getPluginManager().callEvent(event);
    		    p.closeInventory();
                }
		    else {
			    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
		          p.closeInventory();
		    }    
           }
		    // The end portal frame stores 25 and is gated by `trail.void`.
		    if (e.getCurrentItem().getType() == Material.ENDER_PORTAL_FRAME) {
			    if (p.hasPermission("trail.void") || p.hasPermission("trail.all")) {
	                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
	    		    + "Void Particle Effect");
	    		    Core.getInstance().getConfig().set("Players." + p.toString(), 25);
	    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "void");
	    		    Bukkit.getServer().getPluginManager().callEvent(event);
	    		    p.closeInventory();
	                }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               }
		    if (e.getCurrentItem().getType() == Material.LAVA) {
			    if (p.hasPermission("trail.pop") || p.hasPermission("trail.all")) {
	                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " + ChatColor.GRAY + "You have selected the " + ChatColor.DARK_AQUA 
	    		    + "Lava OP Particle Effect");
	    		    // 26 is the highest id assigned in this handler, so stored trail ids range
	    		    // from 1 to 26, or the key is absent after removal.
	    		    Core.getInstance().getConfig().set("Players." + p.toString(), 26);
	    		    ParticleSelectEvent event = new ParticleSelectEvent(p, "lava-op");
	    		    Bukkit.getServer().getPluginManager().callEvent(event);
	    		    p.closeInventory();
	                }
			    else {
				    p.sendMessage(Core.getInstance().getConfig().getString("Option.NoTrailsPerm").replaceAll("&", "§"));
			          p.closeInventory();
			    }    
               } 
		    // Cancelling the click stops Bukkit from moving the clicked item, so menu icons stay
		    // in place whichever branch ran. It also runs when no branch matched.
		    e.setCancelled(true);
		}			    		
		}
		    
		// The second page is identified by its title string, compared exactly with the black
		// colour code prefix. Renaming that inventory elsewhere without changing this string would
		// stop these clicks from being handled here.
		if(e.getInventory().getName().equals(ChatColor.BLACK + "Trails: Pg. 2 Displaying..."))
			
		{
			// As on the first page, empty slots and items without meta fall through without
			// cancelling.
			if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null) {
			// The arrow on page two goes back to the first page, after cancelling the click so the
			// arrow stays in its slot.
			if (e.getCurrentItem().getType() == Material.ARROW) {
				e.setCancelled(true);
				TrailsInventory.showInventory(p);
			    }
			else {
					// Every other item on page two is only cancelled. No trail is chosen from this
					// page in this handler, and the page stays open.
					e.setCancelled(true);
				}
			}
		}
	
		
	}                                                        
}
