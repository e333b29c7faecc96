// Stand-in for the Bukkit 1.12 server API (stubs/, see README): only the members that SimpleTrails and the server main call.
package org.bukkit;

public enum Material {
    AIR, ARROW, BLAZE_POWDER, BLAZE_ROD, COMPASS, ENCHANTED_BOOK, ENDER_PEARL, ENDER_PORTAL_FRAME, EXP_BOTTLE, FLINT,
    GOLD_RECORD, INK_SACK, LAVA, LAVA_BUCKET, NAME_TAG, NETHER_STAR, OBSIDIAN, PAPER, POTATO_ITEM, REDSTONE,
    REDSTONE_ORE, SKULL_ITEM, SLIME_BALL, SNOW_BALL, SNOW_BLOCK, SPIDER_EYE, STAINED_GLASS_PANE, STICK,
    WATER_BUCKET, WEB, WHEAT;

    /**
     * The material of that exact name, or null when there is none.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
