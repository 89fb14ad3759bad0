// Stand-in for Minecraft 1.20.1's ListTag.
package net.minecraft.nbt;

public class ListTag extends java.util.ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }
}
