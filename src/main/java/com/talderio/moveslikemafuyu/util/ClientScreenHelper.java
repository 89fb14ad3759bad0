/*
 * Reports whether a screen is open by reading it through reflection. The member lookups run once,
 * on first use, and are cached in static fields. Any reflection failure yields null, so hasScreen
 * returns false instead of throwing.
 */
package com.talderio.moveslikemafuyu.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;

/**
 * Resolves the currently open screen through reflection, preferring a {@code screen()} method on
 * the GUI object and falling back to a public {@code screen} field on {@link Minecraft}.
 */
public final class ClientScreenHelper {

    private static Field minecraftScreenField;
    private static Method guiScreenMethod;
    /**
     * Set before the lookups run, so a failed lookup is never retried and its cached null stays
     * for later calls.
     */
    private static boolean initialized;

    private ClientScreenHelper() {
    }

    public static boolean hasScreen() {
        return currentScreen() != null;
    }

    private static Object currentScreen() {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft == null) {
            return null;
        }

        initialize(minecraft);
        try {
            // When the method was found, it takes precedence and the field is never read, even if
            // it exists.
            if (guiScreenMethod != null) {
                Object gui = minecraft.gui;
                return gui == null ? null : guiScreenMethod.invoke(gui);
            }
            if (minecraftScreenField == null) {
                return null;
            }
            return minecraftScreenField.get(minecraft);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    private static void initialize(Minecraft minecraft) {
        if (initialized) {
            return;
        }

        initialized = true;
        try {
            Object gui = minecraft.gui;
            if (gui != null) {
                // If gui is null on the first call, this stays null from then on, and only the
                // field path is used.
                guiScreenMethod = gui.getClass().getMethod("screen");
            }
        } catch (ReflectiveOperationException ignored) {
            guiScreenMethod = null;
        }

        try {
            // getField matches only a public field.
            minecraftScreenField = Minecraft.class.getField("screen");
        } catch (ReflectiveOperationException ignored) {
            minecraftScreenField = null;
        }
    }
}
