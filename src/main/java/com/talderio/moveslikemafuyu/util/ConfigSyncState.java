/*
 * Holds the config values last received from the server, split by type into four static maps, for
 * client code to read with its own fallback. apply replaces every map from one NBT snapshot and
 * then sets synced. Each getter returns the synced value, or the caller's default when the key is
 * absent or arrived as a different tag type.
 */
package com.talderio.moveslikemafuyu.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public final class ConfigSyncState {
    private static final Map<String, Boolean> BOOLEAN_VALUES = new HashMap<>();
    private static final Map<String, Integer> INT_VALUES = new HashMap<>();
    private static final Map<String, Double> DOUBLE_VALUES = new HashMap<>();
    private static final Map<String, List<String>> STRING_LIST_VALUES = new HashMap<>();

    private static volatile boolean synced;

    private ConfigSyncState() {
    }

    /**
     * Synchronized, so two snapshots applied at once cannot interleave their clears and puts.
     */
    public static synchronized void apply(CompoundTag snapshot) {
        BOOLEAN_VALUES.clear();
        INT_VALUES.clear();
        DOUBLE_VALUES.clear();
        STRING_LIST_VALUES.clear();

        for (String key : snapshot.getAllKeys()) {
            Tag value = snapshot.get(key);

            // Lists are checked before the null test and the id switch. Only string entries are
            // kept, so a list of int tags yields an empty list.
            if (value instanceof ListTag list) {
                List<String> strings = new ArrayList<>();
                for (Tag entry : list) {
                    if (entry instanceof StringTag stringTag) {
                        strings.add(stringTag.getAsString());
                    }
                }
                STRING_LIST_VALUES.put(key, Collections.unmodifiableList(strings));
                continue;
            }

            if (value == null) {
                continue;
            }

            switch (value.getId()) {
                // Booleans arrive as byte tags, so every byte key lands here. getBoolean treats
                // any nonzero byte as true, so byte 2 gives true.
                case Tag.TAG_BYTE -> BOOLEAN_VALUES.put(key, snapshot.getBoolean(key));
                case Tag.TAG_INT -> INT_VALUES.put(key, snapshot.getInt(key));
                case Tag.TAG_DOUBLE -> DOUBLE_VALUES.put(key, snapshot.getDouble(key));
                // Other tag types, such as strings, floats or longs, are dropped, so the getters
                // return the fallback for those keys.
                default -> {
                }
            }
        }

        // Set only after all maps are filled, and never reset afterwards.
        synced = true;
    }

    public static boolean isSynced() {
        return synced;
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return BOOLEAN_VALUES.getOrDefault(key, fallback);
    }

    public static int getInt(String key, int fallback) {
        return INT_VALUES.getOrDefault(key, fallback);
    }

    public static double getDouble(String key, double fallback) {
        return DOUBLE_VALUES.getOrDefault(key, fallback);
    }

    /**
     * Returns the stored unmodifiable list, or the fallback as passed when the key did not arrive
     * as a list.
     */
    public static List<? extends String> getStringList(String key, List<? extends String> fallback) {
        List<String> value = STRING_LIST_VALUES.get(key);
        return value != null ? value : fallback;
    }
}
