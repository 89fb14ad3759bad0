// Stand-in for Minecraft 1.20.1's FriendlyByteBuf, holding one tag.
package net.minecraft.network;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
    private CompoundTag tag;

    public void writeNbt(CompoundTag tag) { this.tag = tag; }
    public CompoundTag readNbt() { return tag; }
}
