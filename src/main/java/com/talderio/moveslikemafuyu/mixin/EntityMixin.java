package com.talderio.moveslikemafuyu.mixin;

import com.talderio.moveslikemafuyu.util.PlayerForcedPoseAccess;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Pose;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancelling at HEAD lets a forced pose survive setPose calls made from anywhere, not only from
 * the Player update path.
 */
@Mixin(Entity.class)
public class EntityMixin {

    @Inject(method = "setPose", at = @At("HEAD"), cancellable = true)
    private void preventPoseChange(Pose pose, CallbackInfo ci) {
        if ((Object) this instanceof Player player) {
            // This cast holds because PlayerMixin adds PlayerForcedPoseAccess to every Player.
            PlayerForcedPoseAccess access = (PlayerForcedPoseAccess) player;
            Pose forcedPose = access.moveslikemafuyu$getForcedPose();

            if (forcedPose != null) {
                // A change is blocked only when it differs from the forced pose and getTags()
                // contains "slide" or "craw". Otherwise, and when no pose is forced, setPose runs
                // as normal.
                if (pose != forcedPose && (player.getTags().contains("slide") || player.getTags().contains("craw"))) {
                    ci.cancel();
                }
            }
        }
    }
}
