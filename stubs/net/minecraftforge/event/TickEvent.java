// Stand-in for Forge 47's TickEvent.
package net.minecraftforge.event;

public interface TickEvent {
    enum Phase { START, END }

    record PlayerTickEvent(Phase phase, net.minecraft.world.entity.player.Player player) implements TickEvent {
    }
}
