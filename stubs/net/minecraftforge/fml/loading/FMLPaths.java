// Stand-in for Forge 47's FMLPaths.
package net.minecraftforge.fml.loading;

public enum FMLPaths {
    CONFIGDIR;

    static java.nio.file.Path gameDir;

    public java.nio.file.Path get() { return gameDir.resolve("config"); }
}
