/*
 * Test helper that changes the mod's config through the spec itself. set finds a value by path and
 * writes it. load posts a Loading event for each of the mod container's configs, which runs
 * Config.onLoad as a file load would. Both methods call Launch.start first.
 */
package com.melrorel.catalytictweaksmod;

import host.Launch;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/** Edits the mod's config as a config file would, then lets NeoForge load it. */
public final class TestConfig {
    private TestConfig() {
    }

    @SuppressWarnings("unchecked")
    public static void set(String path, Object value) throws Exception {
        Launch.start();
        // Matches on the full path string, such as "smallBusCapacity"; the first match is written.
        for (ModConfigSpec.ConfigValue<?> v : Config.SPEC.getValues()) {
            if (v.getPath().equals(path)) {
                ((ModConfigSpec.ConfigValue<Object>) v).set(value);
                return;
            }
        }
        // Reached only when no spec value has this path.
        throw new IllegalArgumentException("no config value " + path);
    }

    public static void load() throws Exception {
        Launch.start();
        // An event is posted for every config of the container; Config.onLoad ignores any config
        // whose spec is not Config.SPEC.
        for (ModConfig config : Launch.container.getConfigs()) Launch.modBus.post(new ModConfigEvent.Loading(config));
    }
}
