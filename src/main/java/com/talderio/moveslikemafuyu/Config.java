/*
 * Reparses the server's TOML file in the config folder on each call and copies its top-level
 * values into a new CompoundTag, keeping only the value types that map to tags.
 */
package com.talderio.moveslikemafuyu;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraftforge.fml.loading.FMLPaths;

public class Config {
    /** The booleans, integers, floats and string arrays of the server's TOML file. */
    public static CompoundTag createServerSnapshot() {
        CompoundTag snapshot = new CompoundTag();
        // READ_NOTHING makes a missing file parse as empty, so the snapshot comes back empty
        // instead of the call failing.
        Map<String, Object> values = new TomlParser().parse(FMLPaths.CONFIGDIR.get().resolve("moveslikemafuyu-server.toml"),
                FileNotFoundAction.READ_NOTHING).valueMap();
        values.forEach((key, value) -> {
            if (value instanceof Boolean b) {
                snapshot.putBoolean(key, b);
            } else if (value instanceof Integer i) {
                snapshot.putInt(key, i);
            } else if (value instanceof Double d) {
                snapshot.putDouble(key, d);
            } else if (value instanceof List<?> list) {
                // Any element that is not a String is skipped, and a list with no strings is still
                // stored under its key as an empty list.
                ListTag strings = new ListTag();
                list.stream().filter(String.class::isInstance).forEach(s -> strings.add(StringTag.valueOf((String) s)));
                snapshot.put(key, strings);
            }
        });
        return snapshot;
    }
}
