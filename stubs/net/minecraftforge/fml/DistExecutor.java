// Stand-in for Forge 47's DistExecutor.
package net.minecraftforge.fml;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static void unsafeRunWhenOn(Dist dist, java.util.function.Supplier<Runnable> toRun) {
        // FMLEnvironment.dist is null here until set, so nothing runs.
        if (net.minecraftforge.fml.loading.FMLEnvironment.dist == dist) {
            toRun.get().run();
        }
    }
}
