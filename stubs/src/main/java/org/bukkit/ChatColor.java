// Stand-in for the Bukkit 1.12 server API (stubs/, see README): only the members that SimpleTrails and the server main call.
package org.bukkit;

public enum ChatColor {
    BLACK('0'), DARK_AQUA('3'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'),
    YELLOW('e'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /**
     * The section sign and the code, as the client reads colours in a chat line or an item name.
     */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
