/*
 * Hooks a static handler into each player tick on dedicated servers only; its body is empty, so
 * ticks have no effect.
 */
package com.talderio.moveslikemafuyu.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * DEDICATED_SERVER keeps this class off clients and the single-player integrated server.
 */
@Mod.EventBusSubscriber(modid = "moveslikemafuyu", value = Dist.DEDICATED_SERVER)
public class ServerSlide {
    /**
     * Must stay static because the annotation registers the class, not an instance.
     */
    @SubscribeEvent
    static public void slide(TickEvent.PlayerTickEvent event) {

    }
}
