// Stand-in for Minecraft 1.20.1's Tag.
package net.minecraft.nbt;

public interface Tag {
    int TAG_BYTE = 1, TAG_INT = 3, TAG_DOUBLE = 6;

    byte getId();
}
