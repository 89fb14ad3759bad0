package com.talderio.moveslikemafuyu.util;

import net.minecraft.world.entity.Pose;

import org.jetbrains.annotations.Nullable;

/**
 * PlayerMixin adds this to Player. Null clears the forced pose.
 */
public interface PlayerForcedPoseAccess {
    void moveslikemafuyu$setForcedPose(@Nullable Pose pose);
    @Nullable Pose moveslikemafuyu$getForcedPose();
}
