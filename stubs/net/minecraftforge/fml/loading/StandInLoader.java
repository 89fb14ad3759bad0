// Stand-in for Forge 47's mod loader, and the start; as Mixin's service it applies the mixins.
package net.minecraftforge.fml.loading;

import com.google.gson.Gson;
import com.talderio.moveslikemafuyu.Config;
import com.talderio.moveslikemafuyu.util.ConfigSyncState;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.nio.file.*;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class StandInLoader extends MixinServiceAbstract implements IClassBytecodeProvider, ClassFileTransformer {
    public static final RegisterKeyMappingsEvent KEY_MAPPINGS = new RegisterKeyMappingsEvent(new ArrayList<>());
    private IMixinTransformer transformer;

    public static void main(String[] args) throws Exception {
        launch(Dist.valueOf(args[0]), Path.of(args[1]), "moveslikemafuyu.mixins.json");
        Example.run();
    }

    public static void launch(Dist dist, Path gameDir, String mixinConfig) throws Exception {
        FMLEnvironment.dist = dist;
        FMLPaths.gameDir = gameDir;
        System.setProperty("mixin.service", StandInLoader.class.getName());
        MixinBootstrap.init();
        Mixins.addConfiguration(mixinConfig);
        StandInLoader service = (StandInLoader) MixinService.getService();
        service.transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        service.transformer.transformClassBytes("", "", new byte[0]); // selects the configs now, before any race
        ByteBuddyAgent.install().addTransformer(service);
        ClassLoader loader = StandInLoader.class.getClassLoader();
        MinecraftForge.EventBus modBus = new MinecraftForge.EventBus();
        // Finds mods by scanning every class file's bytes for the Mod annotation's descriptor,
        // where Forge reads annotation data from its scan of each mod file.
        for (var modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
                if (!new String(Files.readAllBytes(file), "ISO-8859-1").contains("Lnet/minecraftforge/fml/common/Mod")) {
                    continue;
                }
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // The modid is not checked, so every annotated class is registered; Forge
                // registers a subscriber only for the mod whose id it names.
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                    System.out.println("[loader] " + type.getName() + " on the " + subscriber.bus() + " bus");
                }
                if (type.isAnnotationPresent(Mod.class)) {
                    type.getConstructor().newInstance();
                }
            }
        }
        // Of Forge's lifecycle events only key-mapping registration is posted, and only on the
        // client.
        if (dist == Dist.CLIENT) {
            new Minecraft();
            modBus.post(KEY_MAPPINGS);
        }
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        // Mixins reach only classes under net/minecraft/; under Forge they may target any loaded
        // class.
        return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
    }

    /**
     * runTransformers is ignored: the bytes are read as stored, with no other transformers
     * applied.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public InputStream getResourceAsStream(String name) { return StandInLoader.class.getClassLoader().getResourceAsStream(name); }
    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    public String getName() { return "StandInLoader"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    /** Game classes load after the boot. */
    public static class Example {
        public static void login(ServerPlayer player) throws ReflectiveOperationException {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }

        static void run() throws Exception {
            Map<?, ?> english = new Gson().fromJson(new InputStreamReader(StandInLoader.class.getResourceAsStream("/assets/moveslikemafuyu/lang/en_us.json")), Map.class);
            KEY_MAPPINGS.mappings().forEach(key -> System.out.println(english.get(key.name()) + " = key " + key.key()));
            ServerPlayer player = new ServerPlayer();
            login(player);
            for (int tick = 0; tick < 3; tick++) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                player.tick();
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            System.out.println("client synced: " + ConfigSyncState.isSynced() + "; as boolean, int, double, list:");
            for (String key : Config.createServerSnapshot().getAllKeys()) {
                System.out.println(key + ": " + ConfigSyncState.getBoolean(key, false) + " " + ConfigSyncState.getInt(key, 0) + " "
                        + ConfigSyncState.getDouble(key, 0) + " " + ConfigSyncState.getStringList(key, List.of()));
            }
        }
    }
}
