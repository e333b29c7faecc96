/*
 * Builds the two pages of a 54-slot chest menu for picking a trail particle and opens them for a
 * player. showInventory fills page 1 with particle icons made by createItem, two coming-soon
 * panes, an About item and a Next Page arrow. showSecondInventory builds page 2 in the same grid.
 * Each call creates a new inventory and stores it in a static field, so inv and inv2 always point
 * at the page most recently built for any player.
 */
package me.dorrador.simpletrails.Util;

import java.util.ArrayList;
import java.util.List;

import me.dorrador.simpletrails.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TrailsInventory {

    /**
     * Page 1 from the last showInventory call. It is null until the first call and is replaced on
     * every call, so all players share whichever copy was built last.
     */
    public static Inventory inv;
    /**
     * Page 2 from the last showInventory call's counterpart, showSecondInventory, with the same
     * lifetime and sharing rules as inv.
     */
    public static Inventory inv2;

    /**
     * Changes the meta of the stack passed in and returns that same stack, so callers can wrap a
     * new ItemStack inline. For name "Fire" the display name reads "Particle Fire", with the first
     * word green and bold and the name yellow. The lore has five lines: a blank, the two gray
     * description lines, a blank and a purple selection prompt.
     */
    public static ItemStack createItem(ItemStack item, String name, String about1, String about2) {

        ItemMeta itemM = item.getItemMeta();
        itemM.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Particle " + ChatColor.YELLOW + name);

        List<String> lore = new ArrayList<>();

        lore.add("");
        lore.add(ChatColor.GRAY + about1);
        lore.add(ChatColor.GRAY + about2);
        lore.add("");
        lore.add(ChatColor.LIGHT_PURPLE + "Click to select this particle");

        itemM.setLore(lore);
        item.setItemMeta(itemM);

        lore.clear();

        return item;
    }

    /**
     * Reads the config key formed from s plus ".Name", so s "Hearts" reads "Hearts.Name". Bukkit's
     * getString gives null when the key is absent. Unlike the static builders, this needs an
     * instance of the class.
     */
    public String getName(String s) {
        String name = Core.getInstance().getConfig().getString(s + ".Name");
        return name;
    }

    /**
     * Same lookup as getName, but with the ".Description" suffix.
     */
    public String getDescription(String s) {
        String description = Core.getInstance().getConfig().getString(s + ".Description");
        return description;
    }

    /**
     * Slot index is row times 9 plus column in a 6-by-9 grid, so 11 is row 1, column 2. The
     * particles fill columns 2 to 6 of rows 1 to 4: slots 11-15, 20-24, 29-33 and 38-42.
     */
    public static void showInventory(Player p) {

        // A null holder means no block or entity owns this inventory. The page number in the title
        // is the only text that tells the two pages apart.
        inv = Bukkit.createInventory(null, 54, "" + ChatColor.BLACK + "Trails: " + "Pg. 1 Displaying...");

        inv.setItem(11, createItem(new ItemStack(Material.PAPER), "Remove", "This removes the particles that are", "currently following you."));

        inv.setItem(12, createItem(new ItemStack(Material.REDSTONE_ORE), "Hearts", "This particle leaves a trail of", "hearts behind you, as you walk and move."));

        inv.setItem(13, createItem(new ItemStack(Material.BLAZE_ROD), "Angry", "This particle leaves a trail of", "particles that replicate Angry particle effects."));

        inv.setItem(14, createItem(new ItemStack(Material.ENCHANTED_BOOK), "Magic", "This particle leaves a trail of", "particles that replicate Magic effects."));

        inv.setItem(15, createItem(new ItemStack(Material.REDSTONE), "Colors", "This particle leaves a trail of", "particles that replicate redstone effects."));

        inv.setItem(20, createItem(new ItemStack(Material.WEB), "Clouds", "This particle leaves a trail of", "clouds that follow you as you move."));

        inv.setItem(21, createItem(new ItemStack(Material.SKULL_ITEM), "Witch Magic", "This particle leaves a trail of", "particles that replicate Witch Magic."));

        inv.setItem(22, createItem(new ItemStack(Material.ENDER_PEARL), "Ender", "This particle leaves a trail of", "particles that replicate the Enderman effects."));

        inv.setItem(23, createItem(new ItemStack(Material.WHEAT), "Splash", "This particle leaves a trail of", "particles that replicate water splashes."));

        // The short third argument is the item's damage value, which selects a variant of the same
        // material.
        inv.setItem(24, createItem(new ItemStack(Material.INK_SACK, 1, (short) 1), "Red", "This particle leaves a trail of", "red particles behind you as you move."));


        inv.setItem(29, createItem(new ItemStack(Material.SNOW_BALL), "Snow", "This particle leaves a trail of", "white particles behind you as you move."));

        inv.setItem(30, createItem(new ItemStack(Material.BLAZE_POWDER), "Fire", "This particle leaves a trail of", "fire behind you as you move."));

        inv.setItem(31, createItem(new ItemStack(Material.GOLD_RECORD), "Musical Notes", "This particle leaves a trail of", "musical notes behind you as you move."));

        inv.setItem(32, createItem(new ItemStack(Material.NETHER_STAR), "Criticals", "This particle leaves a trail of", "critical hit effects as you move."));

        inv.setItem(33, createItem(new ItemStack(Material.INK_SACK, 1, (short) 10), "Green", "This particle leaves a trail of", "green effects behind you as you move."));

        inv.setItem(38, createItem(new ItemStack(Material.EXP_BOTTLE), "Enchant", "This particle leaves a trail of", "experience particle effects as you move."));

        inv.setItem(39, createItem(new ItemStack(Material.ENDER_PORTAL_FRAME), "Void", "This particle leaves a trail of", "void particle effects as you move."));

        inv.setItem(40, createItem(new ItemStack(Material.LAVA_BUCKET), "Lava", "This particle leaves a trail of", "lava particle effects as you move."));


        ItemStack forward = new ItemStack(Material.ARROW);
        ItemMeta forwardmeta = forward.getItemMeta();
        forwardmeta.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Next Page");
        forward.setItemMeta(forwardmeta);

        // Built the same way in showSecondInventory, so any change to the placeholder text must be
        // made in both methods.
        ItemStack comingSoon = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta comingSoonMeta = comingSoon.getItemMeta();
        comingSoonMeta.setDisplayName("" + ChatColor.RED + ChatColor.BOLD + "Particle " + ChatColor.GRAY + "(Coming Soon)");

        List<String> comingSoonLore = new ArrayList<>();
        comingSoonLore.add("");
        comingSoonLore.add(ChatColor.GRAY + "This particle is currently under development.");
        comingSoonLore.add(ChatColor.GRAY + "Check back later, for this exclusive particle.");

        comingSoonMeta.setLore(comingSoonLore);
        comingSoon.setItemMeta(comingSoonMeta);
        comingSoonLore.clear();

        // Rows 1 to 4 hold 18 real entries, counting Remove, so these two panes complete the
        // 20-slot block at the end of row 4.
        inv.setItem(41, comingSoon);
        inv.setItem(42, comingSoon);

        ItemStack about = new ItemStack(Material.NAME_TAG);
        ItemMeta aboutmetafinal = about.getItemMeta();
        aboutmetafinal.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "About: " + ChatColor.GRAY + "Simple Trails");

        List<String> aboutlore = new ArrayList<>();
        aboutlore.add("");
        aboutlore.add(ChatColor.GRAY + "Simple Trails is a perfect plugin to showcase");
        aboutlore.add(ChatColor.GRAY + "cosmetic features to your players. It can be");
        aboutlore.add(ChatColor.GRAY + "a reward for donating, because it complies with the");
        aboutlore.add(ChatColor.GRAY + "new Minecraft EULA.");

        aboutmetafinal.setLore(aboutlore);
        about.setItemMeta(aboutmetafinal);

        // The bottom row is slots 45-53, so 49 is its centre and the arrow sits just to the right
        // of it.
        inv.setItem(50, forward);
        inv.setItem(49, about);

        // Shows the newly built page to this player, replacing any inventory view they had open.
        p.openInventory(inv);

    }

    /**
     * Page 2 holds only placeholders, the About item and the Back A Page arrow, on the same slot
     * layout as page 1.
     */
    public static void showSecondInventory(Player p) {

        // Same size and title pattern as page 1, with only the page number changed.
        inv2 = Bukkit.createInventory(null, 54, "" + ChatColor.BLACK + "Trails: " + "Pg. 2 Displaying...");

        ItemStack back = new ItemStack(Material.ARROW);
        ItemMeta backMeta = back.getItemMeta();
        backMeta.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Back A Page");
        back.setItemMeta(backMeta);

        ItemStack comingSoon = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta comingSoonMeta = comingSoon.getItemMeta();
        comingSoonMeta.setDisplayName("" + ChatColor.RED + ChatColor.BOLD + "Particle " + ChatColor.GRAY + "(Coming Soon)");

        List<String> comingSoonLore = new ArrayList<>();
        comingSoonLore.add("");
        comingSoonLore.add(ChatColor.GRAY + "This particle is currently under development.");
        comingSoonLore.add(ChatColor.GRAY + "Check back later, for this exclusive particle.");

        comingSoonMeta.setLore(comingSoonLore);
        comingSoon.setItemMeta(comingSoonMeta);
        comingSoonLore.clear();

        // Covers every grid slot that page 1 uses for particles, so both pages have the same
        // shape.
        inv2.setItem(11, comingSoon);
        inv2.setItem(12, comingSoon);
        inv2.setItem(13, comingSoon);
        inv2.setItem(14, comingSoon);
        inv2.setItem(15, comingSoon);
        inv2.setItem(20, comingSoon);
        inv2.setItem(21, comingSoon);
        inv2.setItem(22, comingSoon);
        inv2.setItem(23, comingSoon);
        inv2.setItem(24, comingSoon);
        inv2.setItem(29, comingSoon);
        inv2.setItem(30, comingSoon);
        inv2.setItem(31, comingSoon);
        inv2.setItem(32, comingSoon);
        inv2.setItem(33, comingSoon);
        inv2.setItem(38, comingSoon);
        inv2.setItem(39, comingSoon);
        inv2.setItem(40, comingSoon);
        inv2.setItem(41, comingSoon);
        inv2.setItem(42, comingSoon);

        ItemStack about = new ItemStack(Material.NAME_TAG);
        ItemMeta aboutmetafinal = about.getItemMeta();
        aboutmetafinal.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "About: " + ChatColor.GRAY + "Simple Trails");

        List<String> aboutlore = new ArrayList<>();
        aboutlore.add("");
        aboutlore.add(ChatColor.GRAY + "Simple Trails is a perfect plugin to showcase");
        aboutlore.add(ChatColor.GRAY + "cosmetic features to your players. It can be");
        aboutlore.add(ChatColor.GRAY + "a reward for donating, because it complies with the");
        aboutlore.add(ChatColor.GRAY + "new Minecraft EULA.");

        aboutmetafinal.setLore(aboutlore);
        about.setItemMeta(aboutmetafinal);

        // Uses slot 50, the same slot as Next Page on page 1. A click on that slot means forward
        // on page 1 and back on page 2, and only the title tells them apart.
        inv2.setItem(50, back);
        inv2.setItem(49, about);

        p.openInventory(inv2);

    }

}
