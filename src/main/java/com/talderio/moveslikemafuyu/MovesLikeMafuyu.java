/*
 * Registers the network message when the loader builds the mod, and on each login sends the config
 * to the joining player when the event carries a ServerPlayer.
 */
package com.talderio.moveslikemafuyu;

import com.talderio.moveslikemafuyu.network.ConfigSyncMessage;
import com.talderio.moveslikemafuyu.network.NetworkHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("moveslikemafuyu")
@Mod.EventBusSubscriber(modid = "moveslikemafuyu")
public class MovesLikeMafuyu {
    /**
     * Runs at mod construction, so the channel has its message before any login.
     */
    public MovesLikeMafuyu() {
        NetworkHandler.register();
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ConfigSyncMessage.syncToClient(player);
        }
    }
}
