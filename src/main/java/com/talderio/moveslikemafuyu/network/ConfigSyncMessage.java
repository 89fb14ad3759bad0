/*
 * Carries a server config snapshot, as one NBT compound, from the server to a single client.
 * syncToClient builds the message from Config.createServerSnapshot and sends it to that player.
 * encode writes the tag, decode reads it back, and handle passes it to ConfigSyncState.apply on
 * the client's main thread.
 */
package com.talderio.moveslikemafuyu.network;

import com.talderio.moveslikemafuyu.Config;
import com.talderio.moveslikemafuyu.util.ConfigSyncState;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class ConfigSyncMessage {
    private final CompoundTag snapshot;

    public ConfigSyncMessage(CompoundTag snapshot) {
        this.snapshot = snapshot;
    }

    public static void encode(ConfigSyncMessage message, FriendlyByteBuf buffer) {
        buffer.writeNbt(message.snapshot);
    }

    public static ConfigSyncMessage decode(FriendlyByteBuf buffer) {
        CompoundTag snapshot = buffer.readNbt();
        // A missing tag becomes an empty compound, so apply still runs, clears every cached value
        // and marks the state synced.
        return new ConfigSyncMessage(snapshot == null ? new CompoundTag() : snapshot);
    }

    public static void handle(ConfigSyncMessage message, Supplier<NetworkEvent.Context> context) {
        // enqueueWork defers the call to the main game thread, and DistExecutor runs apply only on
        // the client side.
        context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ConfigSyncState.apply(message.snapshot)));
        context.get().setPacketHandled(true);
    }

    public static void syncToClient(ServerPlayer player) {
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ConfigSyncMessage(Config.createServerSnapshot()));
    }
}
