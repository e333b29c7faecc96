/*
 * Draws particle trails around online players on a repeating server task. A single static method
 * schedules a synchronous task, and each run walks every online player. For each player it reads
 * an integer trail code from the plugin config under "Players." plus the player's toString() and
 * sends one or more particle packets near the player's location. The packets are sent through
 * ParticlePackets.sendParticleToAll. Per-trail height, amount and sometimes speed are read from
 * config sections named per trail, on every run, so config changes take effect on the next run
 * without rescheduling.
 */
package me.dorrador.simpletrails.Util;

import me.dorrador.simpletrails.Core;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Holds no state; everything it needs comes from the Core singleton and its config each time the
 * task runs.
 */
public class TrailRunnable {
	
	/**
	 * Call this once after the plugin is enabled. Each call schedules another independent
	 * repeating task, so two calls send every trail twice. The task id is discarded, so nothing
	 * here can cancel it.
	 */
	public static void runnable() {
		 // The delay is 1 tick and the period is 2 ticks. At the standard 20 ticks per second,
		 // every player's trail is drawn about ten times a second. The task runs on the main
		 // server thread, so Bukkit calls inside it are allowed.
		 Bukkit.getScheduler().scheduleSyncRepeatingTask(Core.getInstance(), new Runnable() {
			 
				// Codes 1 to 26 select a trail. Any other value, including the 0 that getInt
				// returns for a missing key, draws nothing. The branches are separate ifs rather
				// than else-ifs, but the code is a single int, so at most one branch matches per
				// player per run.
				@Override
		        public void run() {
					// Players with no config entry still pass through the loop but send nothing.
					for (Player player : Bukkit.getOnlinePlayers()) {
						// Acts as a per-player switch. A value of exactly 2 under "PlayersA."
						// skips all trails for that player. A missing entry reads as 0, which does
						// not skip. The key is built from player.toString(), so whatever writes
						// these entries must use the same string form.
						if((Core.getInstance().getConfig().getInt("PlayersA." + player.toString())) != 2){
						// Code 1 draws one burst at the player's feet raised by Heart.Y, with
						// Heart.Amount as the count. The sixth argument, the slot that later
						// branches fill from a .Speed key, is 0 here.
						if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 1){
							ParticlePackets.sendParticleToAll(ParticlePackets.HEART, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Heart.Y"), 0.0), 0, 0, 0, 0, Core.getInstance().getConfig().getInt("Heart.Amount"));
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 2){
								ParticlePackets.sendParticleToAll(ParticlePackets.ANGRY_VILLAGER, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Angry.Y"), 0.0), 0, 0, 0, 0, Core.getInstance().getConfig().getInt("Angry.Amount"));
							}  
							// Code 3 sends four bursts on a cross around the player, one block out
							// along +x, -x, +z and -z, all raised by Magic.Y. For example, at (10,
							// 64, 10) with Magic.Y = 0.5 they land at (11, 64.5, 10), (9, 64.5,
							// 10), (10, 64.5, 11) and (10, 64.5, 9).
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 3){
								ParticlePackets.sendParticleToAll(ParticlePackets.MAGIC_CRIT, player.getLocation().add(1.0, Core.getInstance().getConfig().getDouble("Magic.Y"), 0.0), 0, 0, 0, 0, Core.getInstance().getConfig().getInt("Magic.Amount"));
								ParticlePackets.sendParticleToAll(ParticlePackets.MAGIC_CRIT, player.getLocation().add(-1.0, Core.getInstance().getConfig().getDouble("Magic.Y"), 0.0), 0, 0, 0, 0, Core.getInstance().getConfig().getInt("Magic.Amount"));
								ParticlePackets.sendParticleToAll(ParticlePackets.MAGIC_CRIT, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Magic.Y"), 1.0), 0, 0, 0, 0, Core.getInstance().getConfig().getInt("Magic.Amount"));
								ParticlePackets.sendParticleToAll(ParticlePackets.MAGIC_CRIT, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Magic.Y"), -1.0), 0, 0, 0, 0, Core.getInstance().getConfig().getInt("Magic.Amount"));
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 4){
								// Code 4 uses the same particle type as code 24 but puts a fixed 3
								// in the sixth slot and reads the Fun section instead of Red.
								ParticlePackets.sendParticleToAll(ParticlePackets.RED_DUST, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Fun.Y"), 0.0), 0, 0, 0, 3, Core.getInstance().getConfig().getInt("Fun.Amount"));
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 5){
								// The config value is read as a double and narrowed to float for
								// the packet call. Very large or very precise values lose
								// precision in the cast.
								ParticlePackets.sendParticleToAll(ParticlePackets.CLOUD, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Cloud.Y"), 0.0), 0, 0, 0, (float)Core.getInstance().getConfig().getDouble("Cloud.Speed"), Core.getInstance().getConfig().getInt("Cloud.Amount"));
							
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 6){
								ParticlePackets.sendParticleToAll(ParticlePackets.WITCH_MAGIC, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Witch.Y"), 0.0), 0, 0, 0, (float)Core.getInstance().getConfig().getDouble("Witch.Speed"), Core.getInstance().getConfig().getInt("Witch.Amount"));
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 7){ 
								ParticlePackets.sendParticleToAll(ParticlePackets.PORTAL, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Ender.Y"), 0.0), 0, 0, 0, (float)Core.getInstance().getConfig().getDouble("Ender.Speed"), Core.getInstance().getConfig().getInt("Ender.Amount"));
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 8){
								// Code 8 has no Green.Speed key; its sixth argument is hard-wired
								// to 0.1, so only Green.Y and Green.Amount are configurable.
								ParticlePackets.sendParticleToAll(ParticlePackets.HAPPY_VILLAGER, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Green.Y"), 0.0), 0, 0, 0, (float)0.1, Core.getInstance().getConfig().getInt("Green.Amount"));
								
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 9){
								ParticlePackets.sendParticleToAll(ParticlePackets.FIREWORKS_SPARK, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Spark.Y"), 0.0), 0, 0, 0, (float)Core.getInstance().getConfig().getDouble("Spark.Speed"), Core.getInstance().getConfig().getInt("Spark.Amount"));
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 10){
								ParticlePackets.sendParticleToAll(ParticlePackets.FLAME, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Flame.Y"), 0.0), 0, 0, 0, (float)Core.getInstance().getConfig().getDouble("Flame.Speed"), Core.getInstance().getConfig().getInt("Flame.Amount"));
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 11){
								ParticlePackets.sendParticleToAll(ParticlePackets.INSTANT_SPELL, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("WhiteMagic.Y"), 0.0), 0, 0, 0, (float)Core.getInstance().getConfig().getDouble("WhiteMagic.Speed"), Core.getInstance().getConfig().getInt("WhiteMagic.Amount"));
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 12){    
								// Codes 12, 14 and 15 also use a fixed sixth argument (5, 1 and 1)
								// instead of reading one from config.
								ParticlePackets.sendParticleToAll(ParticlePackets.NOTE, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Note.Y"), 0.0), 0, 0, 0, 5, Core.getInstance().getConfig().getInt("Note.Amount"));
							}       
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 13){
								ParticlePackets.sendParticleToAll(ParticlePackets.SNOW_SHOVEL, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Snow.Y"), 0.0), 0, 0, 0, 0, Core.getInstance().getConfig().getInt("Snow.Amount"));
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 14){
								ParticlePackets.sendParticleToAll(ParticlePackets.DRIP_WATER, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Water.Y"), 0.0), 0, 0, 0, 1, Core.getInstance().getConfig().getInt("Water.Amount"));
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 15){
								ParticlePackets.sendParticleToAll(ParticlePackets.DRIP_LAVA, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Lava.Y"), 0.0), 0, 0, 0, 1, Core.getInstance().getConfig().getInt("Lava.Amount"));
					
							}
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 16){
								ParticlePackets.sendParticleToAll(ParticlePackets.CRIT, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Crit.Y"), 0.0), 0, 0, 0, (float)Core.getInstance().getConfig().getDouble("Crit.Speed"), Core.getInstance().getConfig().getInt("Crit.Amount"));
							}
							
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 17){
								ParticlePackets.sendParticleToAll(ParticlePackets.LARGE_SMOKE, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Smoke.Y"), 0.0), 0, 0, 0, (float)Core.getInstance().getConfig().getDouble("Smoke.Speed"), Core.getInstance().getConfig().getInt("Smoke.Amount"));
							}
		
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 18){
								// Code 18 sends five identical bursts at the same spot that differ
								// only in the sixth argument, which steps from 1 to 5. With
								// Spell.Amount = 2, that is five packets per run and ten particles
								// per run in total.
								ParticlePackets.sendParticleToAll(ParticlePackets.MOB_SPELL, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Spell.Y"),0.0), 0, 0, 0, 1, Core.getInstance().getConfig().getInt("Spell.Amount"));
								ParticlePackets.sendParticleToAll(ParticlePackets.MOB_SPELL, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Spell.Y"),0.0), 0, 0, 0, 2, Core.getInstance().getConfig().getInt("Spell.Amount"));
								ParticlePackets.sendParticleToAll(ParticlePackets.MOB_SPELL, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Spell.Y"),0.0), 0, 0, 0, 3, Core.getInstance().getConfig().getInt("Spell.Amount"));
								ParticlePackets.sendParticleToAll(ParticlePackets.MOB_SPELL, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Spell.Y"),0.0), 0, 0, 0, 4, Core.getInstance().getConfig().getInt("Spell.Amount"));
								ParticlePackets.sendParticleToAll(ParticlePackets.MOB_SPELL, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Spell.Y"),0.0), 0, 0, 0, 5, Core.getInstance().getConfig().getInt("Spell.Amount"));		
							}
		
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 19){
								ParticlePackets.sendParticleToAll(ParticlePackets.ENCHANTMENT_TABLE, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Enchant.Y"), 0.0), 0, 0, 0, (float)Core.getInstance().getConfig().getDouble("Enchant.Speed"), Core.getInstance().getConfig().getInt("Enchant.Amount"));
							}
		
		
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 20){
								ParticlePackets.sendParticleToAll(ParticlePackets.SPLASH, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Splash.Y"), 0.0), 0, 0, 0, (float)Core.getInstance().getConfig().getDouble("Splash.Speed"), Core.getInstance().getConfig().getInt("Splash.Amount"));
							}
		
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 21){
								ParticlePackets.sendParticleToAll(ParticlePackets.SLIME, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Slime.Y"), 0.0), 0, 0, 0, 0, Core.getInstance().getConfig().getInt("Slime.Amount"));
				
							}
		
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 22){
								ParticlePackets.sendParticleToAll(ParticlePackets.SNOWBALL_POOF, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Snowball.Y"), 0.0), 0, 0, 0, 0, Core.getInstance().getConfig().getInt("Snowball.Amount"));
							}
		
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 23){
								// Code 23 repeats the five-step pattern of code 18 with a
								// different particle type and the Spell2 section.
								ParticlePackets.sendParticleToAll(ParticlePackets.MOB_SPELL_AMBIENT, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Spell2.Y"),0.0), 0, 0, 0, 1, Core.getInstance().getConfig().getInt("Spell2.Amount"));
								ParticlePackets.sendParticleToAll(ParticlePackets.MOB_SPELL_AMBIENT, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Spell2.Y"),0.0), 0, 0, 0, 2, Core.getInstance().getConfig().getInt("Spell2.Amount"));
								ParticlePackets.sendParticleToAll(ParticlePackets.MOB_SPELL_AMBIENT, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Spell2.Y"),0.0), 0, 0, 0, 3, Core.getInstance().getConfig().getInt("Spell2.Amount"));
								ParticlePackets.sendParticleToAll(ParticlePackets.MOB_SPELL_AMBIENT, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Spell2.Y"),0.0), 0, 0, 0, 4, Core.getInstance().getConfig().getInt("Spell2.Amount"));
								ParticlePackets.sendParticleToAll(ParticlePackets.MOB_SPELL_AMBIENT, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Spell2.Y"),0.0), 0, 0, 0, 5, Core.getInstance().getConfig().getInt("Spell2.Amount"));
				
							}
		
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 24){
								// Code 24 sends the particle with 0 in the sixth slot, where code
								// 4 passes 3.
								ParticlePackets.sendParticleToAll(ParticlePackets.RED_DUST, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Red.Y"), 0.0), 0, 0, 0, 0, Core.getInstance().getConfig().getInt("Red.Amount"));
							}
		
		
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 25){
								ParticlePackets.sendParticleToAll(ParticlePackets.TOWN_AURA, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Void.Y"), 0.0), 0, 0, 0, 0, Core.getInstance().getConfig().getInt("Void.Amount"));
							}
		
		
							if((Core.getInstance().getConfig().getInt("Players." + player.toString())) == 26){
								// Code 26 is the highest code handled. A code above 26 falls
								// through every branch and draws nothing.
								ParticlePackets.sendParticleToAll(ParticlePackets.LAVA, player.getLocation().add(0.0, Core.getInstance().getConfig().getDouble("Pop.Y"), 0.0), 0, 0, 0, 0, Core.getInstance().getConfig().getInt("Pop.Amount"));
							}
	          }
					}
								
					}
			    
			}, 1, 2 );
		 
	}

}
