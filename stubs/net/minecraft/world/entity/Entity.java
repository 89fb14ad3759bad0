// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft.world.entity;

public class Entity {
    private final java.util.Set<String> tags = new java.util.HashSet<>();
    private Pose pose = Pose.STANDING;

    public java.util.Set<String> getTags() { return tags; }
    public void setPose(Pose pose) { this.pose = pose; }
    public Pose getPose() { return pose; }
}
