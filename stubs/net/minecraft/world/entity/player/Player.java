// Stand-in for Minecraft 1.20.1's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;

public class Player extends LivingEntity {
    public void tick() { updatePlayerPose(); }
    /**
     * Always STANDING; the game chooses the pose from the player's state.
     */
    protected void updatePlayerPose() { setPose(Pose.STANDING); }
}
