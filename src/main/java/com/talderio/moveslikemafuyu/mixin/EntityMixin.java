package com.talderio.moveslikemafuyu.mixin;

import com.talderio.moveslikemafuyu.util.PlayerForcedPoseAccess;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancelling at HEAD lets a forced pose survive setPose calls made from anywhere, not only from
 * the class_1657 update path.
 */
@Mixin(class_1297.class)
public class EntityMixin {

    @Inject(method = "setPose", at = @At("HEAD"), cancellable = true)
    private void preventPoseChange(class_4050 pose, CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;

        if (entity instanceof class_1657 player) {
            // This cast holds because PlayerMixin adds PlayerForcedPoseAccess to every class_1657.
            PlayerForcedPoseAccess access = (PlayerForcedPoseAccess) player;
            class_4050 forcedPose = access.moveslikemafuyu$getForcedPose();

            if (forcedPose != null) {
                // A change is blocked only when it differs from the forced pose and method_5752()
                // contains "slide" or "craw". Otherwise, and when no pose is forced, setPose runs
                // as normal.
                if (pose != forcedPose && (player.method_5752().contains("slide") || player.method_5752().contains("craw"))) {
                    ci.cancel();
                }
            }
        }
    }
}
