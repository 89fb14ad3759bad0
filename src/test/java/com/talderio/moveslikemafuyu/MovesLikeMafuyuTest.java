/*
 * Checks the mod against game classes that Boot has launched with the mixins applied, covering the
 * key mappings, the forced-pose hook, the lastHurt setter, the login config sync and the screen
 * check. The tests share static state, such as the synced values, FMLEnvironment.dist and the
 * single Minecraft instance, so whatever one test leaves behind the others see.
 */
package com.talderio.moveslikemafuyu;

import static com.mojang.blaze3d.platform.InputConstants.Type.KEYSYM;
import static com.talderio.moveslikemafuyu.util.ConfigSyncState.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.talderio.moveslikemafuyu.network.ConfigSyncMessage;
import com.talderio.moveslikemafuyu.util.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.*;
import org.junit.jupiter.api.Test;
import org.junit.platform.launcher.*;

class MovesLikeMafuyuTest {
    /** Boots before a game class loads. */
    public static class Boot implements LauncherSessionListener {
        @Override
        public void launcherSessionOpened(LauncherSession session) {
            try {
                // The temp directory becomes the game dir that holds the config folder, and a
                // client launch also posts the key mappings and creates the Minecraft instance.
                StandInLoader.launch(Dist.CLIENT, Files.createTempDirectory("game"), "moveslikemafuyu.mixins.json");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    void keyMappingsAreRegisteredOnTheClient() {
        String category = "key.categories.moveslikemafuyu";
        // List.equals compares by position, so slide must be registered before roll.
        assertEquals(List.of(new KeyMapping("key.moveslikemafuyu.slide", KEYSYM, GLFW_KEY_LEFT_SHIFT, category),
                new KeyMapping("key.moveslikemafuyu.roll", KEYSYM, GLFW_KEY_LEFT_CONTROL, category)), StandInLoader.KEY_MAPPINGS.mappings());
    }

    @Test
    void forcedPoseSurvivesTicksAndIsGuardedUnderSlideOrCraw() {
        var player = new ServerPlayer();
        var access = (PlayerForcedPoseAccess) player;
        access.moveslikemafuyu$setForcedPose(Pose.SWIMMING);
        // tick resets the pose to STANDING, so SWIMMING here means the forced pose is reapplied.
        player.tick();
        assertEquals(Pose.SWIMMING, player.getPose());
        player.getTags().add("craw");
        player.setPose(Pose.STANDING);
        assertEquals(Pose.SWIMMING, player.getPose());
        player.getTags().clear();
        player.setPose(Pose.STANDING);
        assertEquals(Pose.STANDING, player.getPose());
        player.tick();
        assertEquals(Pose.SWIMMING, player.getPose());
        access.moveslikemafuyu$setForcedPose(null);
        player.getTags().add("slide");
        player.tick();
        // Without a forced pose, the slide tag alone does not keep SWIMMING.
        assertEquals(Pose.STANDING, player.getPose());
    }

    @Test
    void lastHurtSetterWritesTheField() throws Exception {
        var player = new ServerPlayer();
        ((com.talderio.moveslikemafuyu.mixin.LivingEntityAccessor) player).movesLikeMafuyu$setLastHurt(4.5f);
        var lastHurt = LivingEntity.class.getDeclaredField("lastHurt");
        lastHurt.setAccessible(true);
        assertEquals(4.5f, lastHurt.get(player));
    }

    @Test
    void loginSyncsTheServerConfigAndEachSnapshotReplacesTheLast() throws Exception {
        Path file = Files.createDirectories(FMLPaths.CONFIGDIR.get()).resolve("moveslikemafuyu-server.toml");
        Files.writeString(file, "flag = true\ncount = 7\nscale = 2.5\nnames = [\"a\"]\ntext = \"x\"");
        StandInLoader.Example.login(new ServerPlayer());
        assertTrue(isSynced() && getBoolean("flag", false));
        assertEquals(7, getInt("count", 0));
        assertEquals(2.5, getDouble("scale", 0));
        assertEquals(List.of("a"), getStringList("names", null));
        assertNull(getStringList("text", null));

        var context = new net.minecraftforge.network.NetworkEvent.Context();
        var buffer = new net.minecraft.network.FriendlyByteBuf();
        // readNbt returns the stored tag without consuming it, so this null payload decodes twice.
        buffer.writeNbt(null);
        // As a dedicated server the handler is expected to mark the packet handled yet keep the
        // synced values, so count stays 7.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        ConfigSyncMessage.handle(ConfigSyncMessage.decode(buffer), () -> context);
        FMLEnvironment.dist = Dist.CLIENT;
        assertTrue(context.getPacketHandled() && getInt("count", 0) == 7);
        ConfigSyncMessage.handle(ConfigSyncMessage.decode(buffer), () -> context);
        // Back on the client the null payload empties the state, so count reads 0.
        assertEquals(0, getInt("count", 0));

        Files.writeString(file, "count = 8");
        StandInLoader.Example.login(new ServerPlayer());
        // The rewritten file has no flag, so it reads false: each snapshot replaces the last.
        assertFalse(getBoolean("flag", false));
        assertEquals(8, getInt("count", 0));
        Files.delete(file);
        StandInLoader.Example.login(new ServerPlayer());
        assertEquals(0, getInt("count", 0));
    }

    @Test
    void hasScreenFollowsTheOpenScreen() {
        // Holds only while no earlier test has set a screen on the shared instance.
        assertFalse(ClientScreenHelper.hasScreen());
        Minecraft.getInstance().screen = new Object();
        assertTrue(ClientScreenHelper.hasScreen());
    }
}
