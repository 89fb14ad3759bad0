// Stand-in for Minecraft 1.20.1's CompoundTag, ByteTag, IntTag and DoubleTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Tag> tags = new HashMap<>();

    public Set<String> getAllKeys() { return tags.keySet(); }
    public Tag get(String key) { return tags.get(key); }
    public void put(String key, Tag tag) { tags.put(key, tag); }
    public void putBoolean(String key, boolean value) { put(key, new Numeric((byte) Tag.TAG_BYTE, value ? 1 : 0)); }
    public void putInt(String key, int value) { put(key, new Numeric((byte) Tag.TAG_INT, value)); }
    public void putDouble(String key, double value) { put(key, new Numeric((byte) Tag.TAG_DOUBLE, value)); }
    public boolean getBoolean(String key) { return getDouble(key) != 0; }
    /**
     * Casts toward zero, so -2.5 gives -2; the game floors a double tag's value, giving -3.
     */
    public int getInt(String key) { return (int) getDouble(key); }
    public double getDouble(String key) { return tags.get(key) instanceof Numeric tag ? tag.value.doubleValue() : 0; }

    private record Numeric(byte getId, Number value) implements Tag {
    }
}
