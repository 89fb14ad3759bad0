/*
 * Declares two client-side key mappings, slide and roll, and registers them when the mod event bus
 * fires the key-mapping registration event, which lets players rebind them on the controls screen.
 */
package com.talderio.moveslikemafuyu.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "moveslikemafuyu", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModKeyBindings {

    /**
     * Translation key for the group heading that both mappings share in the controls list.
     */
    private static final String CATEGORY = "key.categories.moveslikemafuyu";

    // 可在 Controls 设置里修改的快捷键
    public static KeyMapping SLIDE_SHORTCUT;
    public static KeyMapping ROLL_SHORTCUT;

    /**
     * Both public fields stay null until this handler runs, so code that reads SLIDE_SHORTCUT or
     * ROLL_SHORTCUT before registration gets null.
     */
    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // 默认：滑铲为左 Shift，翻滚为左 Ctrl
        SLIDE_SHORTCUT = new KeyMapping("key.moveslikemafuyu.slide", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_SHIFT, CATEGORY);
        ROLL_SHORTCUT = new KeyMapping("key.moveslikemafuyu.roll", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_CONTROL, CATEGORY);

        event.register(SLIDE_SHORTCUT);
        event.register(ROLL_SHORTCUT);
    }
}
