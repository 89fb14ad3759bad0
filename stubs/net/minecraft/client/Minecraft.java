// Stand-in for Minecraft 1.20.1's client.
package net.minecraft.client;

public class Minecraft {
    private static Minecraft instance;
    public final Object gui = new Object();
    /**
     * Typed Object here; the game's field holds a Screen.
     */
    public Object screen;

    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }
}
