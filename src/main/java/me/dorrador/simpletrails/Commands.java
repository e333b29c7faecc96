/*
 * Handles the trails command for players only. With no arguments it opens the trails menu for the
 * sender. With one argument it prints help or version details, or it opens the menu for a named
 * online player. Anything longer gets a pointer to help. Every menu opening passes a permission
 * check first, and a missing permission gets the shared message from Core.
 */
package me.dorrador.simpletrails;

import me.dorrador.simpletrails.Util.TrailsInventory;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        // Only players can be shown the menu or sent chat replies, so any other sender falls
        // through to the console branch below.
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(args.length == 0) {
                // trail.allow gates opening your own menu, and onInteract checks the same node
                // before opening it from the held item.
                if(p.hasPermission("trail.allow")){
                    TrailsInventory.showInventory(p);
                } else {
                    p.sendMessage(Core.noPermission);
                }
            } else if(args.length == 1){
                // Subcommands are matched case-insensitively and before any player lookup, so an
                // online player literally named help or version can't be targeted by name.
                if(args[0].equalsIgnoreCase("help"))
                {
                    p.sendMessage(ChatColor.DARK_AQUA + ">> " + ChatColor.GRAY + "Displaying the" +
                            " Commands for SimpleTrails:");
                    p.sendMessage(ChatColor.DARK_AQUA + "> " + ChatColor.YELLOW + "/trails" + " " + ChatColor.RED + "help" +
                            ChatColor.DARK_GRAY + " : " + ChatColor.GRAY + "This command displays the help menu.");
                    p.sendMessage(ChatColor.DARK_AQUA + "> " + ChatColor.YELLOW + "/trails" + " " + ChatColor.DARK_GRAY +
                            ": " + ChatColor.GRAY + "This command lets you be able to select a trail.");
                    p.sendMessage(ChatColor.DARK_AQUA + "> " + ChatColor.YELLOW + "/trails" + " " + ChatColor.RED + "<Player>" +
                            ChatColor.DARK_GRAY + " : " + ChatColor.GRAY + "This command shows a selected player the trails menu.");
                    p.sendMessage(ChatColor.DARK_AQUA + "> " + ChatColor.YELLOW + "/trails" + " " + ChatColor.RED + "version" +
                            ChatColor.DARK_GRAY + " : " + ChatColor.GRAY + "View the Version ID, and to report bugs.");
                    p.sendMessage(ChatColor.DARK_AQUA + "> " + ChatColor.YELLOW + "/trails" + " " + ChatColor.RED + "bug" +
                            ChatColor.YELLOW + " <Bug>" + ChatColor.DARK_GRAY + " : " + ChatColor.GRAY + "Report a bug to the Developers.");
                    p.sendMessage(ChatColor.DARK_AQUA + "> " + ChatColor.YELLOW + "/trails" + " " + ChatColor.RED + "bugs" +
                            ChatColor.YELLOW + " all" + ChatColor.DARK_GRAY + " : " + ChatColor.GRAY + "View the status of all the bugs you have reported.");
                }else if(args[0].equalsIgnoreCase("version"))
                {
                    p.sendMessage(ChatColor.DARK_AQUA + ">> " + ChatColor.GRAY + "Displaying the Version" +
                            " of SimpleTrails:");
                    p.sendMessage(ChatColor.DARK_AQUA + "> " + ChatColor.YELLOW + "Version ID: " + ChatColor.RED + "101A" +
                            ChatColor.DARK_GRAY + " : " + ChatColor.GRAY + "This is the Version ID for Bug Reports.");
                    p.sendMessage(ChatColor.DARK_AQUA + "> " + ChatColor.YELLOW + "Author: " + ChatColor.RED + "TrailMaker" +
                            ChatColor.DARK_GRAY + " : " + ChatColor.GRAY + "This is the author of this current version.");
                    p.sendMessage(ChatColor.DARK_AQUA + "> " + ChatColor.YELLOW + "Contact Developer: " + ChatColor.RED +
                            "wwww.twitter.com/trail_maker" + ChatColor.DARK_GRAY + " : " + ChatColor.GRAY + "" +
                            "Make suggestions or follow me for Snapshots.");
                } else {
                    // Any other single argument is treated as a player name, and Bukkit.getPlayer
                    // returns null when no online player matches it.
                    Player player = Bukkit.getPlayer(args[0]);
                    if(player != null){
                        // The menu opens for the target rather than the sender, and it needs
                        // trail.openPlayer on the sender; the target's own permissions are never
                        // checked.
                        if(p.hasPermission("trail.openPlayer")) {
                            TrailsInventory.showInventory(player);
                        } else {
                            p.sendMessage(Core.noPermission);
                        }
                    } else {
                        p.sendMessage(ChatColor.RED + ">> " + ChatColor.GRAY + "The player you specified isn't" +
                                " currently online.");
                    }
                }
            } else {
                // No branch handles two or more arguments, so for example "/trails bug something"
                // lands here.
                p.sendMessage(ChatColor.RED + ">> " + ChatColor.GRAY + "Please refer to /trails help for help about" +
                        " the command you were entering.");
            }
        } else {
            // This goes to the process's standard output through System.out rather than through
            // sender.sendMessage.
            System.out.println("You cannot execute this command from a console.");
        }
        // Every path has answered the sender, so Bukkit sends no usage text.
        return true;
    }

}
