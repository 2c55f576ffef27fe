// Stand-in for NeoForge's start-up: plays the loader once for the mod, as the game would, and prints
// what the mod registered. Tests start the mod through start().
package host;

import com.melrorel.catalytictweaksmod.emi.CatalyticEmiPlugin;
import com.melrorel.catalytictweaksmod.mmr.JeiCompat;

import dev.emi.emi.api.EmiRegistry;

import es.degrassi.mmreborn.ars.ModularMachineryRebornArs;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import mezz.jei.api.runtime.IJeiRuntime;
import mezz.jei.api.runtime.PlainJeiRuntime;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.world.chunk.RegisterTicketControllersEvent;
import net.neoforged.neoforge.common.world.chunk.TicketController;
import net.neoforged.neoforge.common.world.chunk.TicketHelper;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforgespi.language.ModFileScanData;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;

public final class Launch {
    public static final String MOD_CLASS = "com.melrorel.catalytictweaksmod.melrorel";
    public static IEventBus modBus;
    public static ModContainer container;
    public static List<TicketController> ticketControllers;
    public static EmiRegistry emiRegistry;
    public static IJeiRuntime jeiRuntime;

    private Launch() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Constructed mod " + container.getModId());
        for (ModConfig config : container.getConfigs()) {
            System.out.println("Config: " + config.getType() + ", " + ((ModConfigSpec) config.getSpec()).getValues().size() + " values, loaded");
        }
        PayloadRegistrar.CLIENT.keySet().forEach(type -> System.out.println("Client payload: " + type.id()));
        ticketControllers.forEach(c -> System.out.println("Ticket controller: " + c.id()));
        System.out.println("EMI plugin: " + CatalyticEmiPlugin.class.getSimpleName() + " registered");
        System.out.println("JEI plugin: " + new JeiCompat().getPluginUid());
    }

    /** Plays NeoForge's start once: constructs the mods, loads the config and posts the registration events. */
    public static synchronized void start() throws Exception {
        if (modBus != null) return;
        Class<?> modClass = Class.forName(MOD_CLASS);
        String modId = modClass.getAnnotation(Mod.class).value();
        // Marks a fixed list of mods as loaded, whatever is actually on the class path.
        ModList.get().setLoaded("minecraft", "neoforge", modId, "modular_machinery_reborn", "emi", "jei");
        ModList.get().addScanData(scanClassPath());

        modBus = BusBuilder.builder().build();
        container = new ModContainer(modId);
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        new ModularMachineryRebornArs();

        // Every config gets Loading here, server configs included, which NeoForge loads only when
        // a server starts.
        for (ModConfig config : container.getConfigs()) modBus.post(new ModConfigEvent.Loading(config));
        modBus.post(new RegisterPayloadHandlersEvent());
        RegisterTicketControllersEvent tickets = new RegisterTicketControllersEvent();
        modBus.post(tickets);
        ticketControllers = tickets.getControllers();

        // Both plugins are built and called directly rather than discovered by EMI or JEI.
        new CatalyticEmiPlugin().register(emiRegistry = new EmiRegistry());
        // JEI calls onRuntimeAvailable only once its client runtime is ready; here it runs at
        // start.
        new JeiCompat().onRuntimeAvailable(jeiRuntime = new PlainJeiRuntime());
    }

    /** A config file edited while the game runs: NeoForge posts the reloading event. */
    public static void reloadConfig() {
        for (ModConfig config : container.getConfigs()) modBus.post(new ModConfigEvent.Reloading(config));
    }

    /** A level with saved chunk tickets loads: each controller validates its own tickets. */
    public static void loadLevel(ServerLevel level) {
        for (TicketController controller : ticketControllers) {
            controller.callback().validateTickets(level, new TicketHelper(level, controller.id()));
        }
    }

    /** FML's scan of the mod files: every class in the class path's folders, with its parent and interfaces. */
    private static ModFileScanData scanClassPath() throws IOException {
        ModFileScanData data = new ModFileScanData();
        // Only folder roots are walked, so classes inside jars are not scanned, and no annotations
        // are recorded.
        for (URL root : java.util.Collections.list(Launch.class.getClassLoader().getResources(""))) {
            if (!"file".equals(root.getProtocol())) continue;
            try (Stream<Path> files = Files.walk(Path.of(java.net.URI.create(root.toString())))) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    try (InputStream in = Files.newInputStream(file)) {
                        ClassReader reader = new ClassReader(in);
                        Set<Type> interfaces = new HashSet<>();
                        for (String name : reader.getInterfaces()) interfaces.add(Type.getObjectType(name));
                        Type parent = reader.getSuperName() == null ? null : Type.getObjectType(reader.getSuperName());
                        data.getClasses().add(new ModFileScanData.ClassData(Type.getObjectType(reader.getClassName()), parent, interfaces));
                    }
                }
            }
        }
        return data;
    }
}
