package com.talderio.moveslikemafuyu.util;

import net.minecraft.class_4050;

import org.jetbrains.annotations.Nullable;

/**
 * PlayerMixin adds this to class_1657. Null clears the forced pose.
 */
public interface PlayerForcedPoseAccess {
    void moveslikemafuyu$setForcedPose(@Nullable class_4050 pose);
    @Nullable class_4050 moveslikemafuyu$getForcedPose();
}
