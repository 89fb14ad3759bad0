/*
 * Mixin accessor that gives code a setter for the lastHurt field of any LivingEntity, so the value
 * can be written directly.
 */
package com.talderio.moveslikemafuyu.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {
    @Accessor("lastHurt")
    void movesLikeMafuyu$setLastHurt(float value);
}
