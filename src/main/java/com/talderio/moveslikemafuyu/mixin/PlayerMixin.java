/*
 * Keeps an optional forced pose on each Player and applies it. At the start of updatePlayerPose it
 * sets that pose and skips the game's own pose choice; at the end of tick it sets the pose again
 * if it changed during the tick. A null forced pose leaves both hooks doing nothing.
 */
package com.talderio.moveslikemafuyu.mixin;

import com.talderio.moveslikemafuyu.util.PlayerForcedPoseAccess;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Pose;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerMixin implements PlayerForcedPoseAccess {

    /**
     * Starts as null, so a new player has no forced pose until the setter is called.
     */
    @Unique
    private Pose moveslikemafuyu$forcedPose = null;

    @Override
    public void moveslikemafuyu$setForcedPose(@Nullable Pose pose) {
        this.moveslikemafuyu$forcedPose = pose;
    }

    @Override
    @Nullable
    public Pose moveslikemafuyu$getForcedPose() {
        return moveslikemafuyu$forcedPose;
    }

    /**
     * Cancelling after setPose stops the game's pose choice from replacing the forced pose.
     */
    @Inject(method = "updatePlayerPose", at = @At("HEAD"), cancellable = true)
    private void injectForcedPose(CallbackInfo ci) {
        if (this.moveslikemafuyu$forcedPose != null) {
            Player player = (Player) (Object) this;
            player.setPose(this.moveslikemafuyu$forcedPose);
            ci.cancel();
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void ensureForcedPose(CallbackInfo ci) {
        if (this.moveslikemafuyu$forcedPose != null) {
            Player player = (Player) (Object) this;
            // Checking first means setPose runs only when the pose differs from the forced one.
            if (player.getPose() != this.moveslikemafuyu$forcedPose) {
                player.setPose(this.moveslikemafuyu$forcedPose);
            }
        }
    }
}
