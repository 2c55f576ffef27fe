package com.melrorel.catalytictweaksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrorel.catalytictweaksmod.mmr.MMRChunkLoader;
import com.melrorel.catalytictweaksmod.network.SyncMachinesBulkPayload;

import host.Launch;

import java.util.List;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

class StartTest {
    @Test
    void modStartsRegistersAndEveryMixinApplies() throws Exception {
        Launch.start();
        ModConfig config = Launch.container.getConfigs().getFirst();
        assertSame(Config.SPEC, config.getSpec());
        assertEquals(List.of("EMI", "JEMI"), Config.emiJemiLoggers);
        assertTrue(PayloadRegistrar.CLIENT.containsKey(SyncMachinesBulkPayload.TYPE));
        assertEquals(List.of(MMRChunkLoader.CONTROLLER), Launch.ticketControllers);

        // A config file edited in game: the reloading event fills the fields again.
        TestConfig.set("silenceJeiLogs", false);
        Launch.reloadConfig();
        assertFalse(Config.silenceJeiLogs);
        TestConfig.set("silenceJeiLogs", null);
        Launch.reloadConfig();

        // Loads every mixin target; a mixin that fails to apply makes its target fail to load.
        MixinEnvironment.getCurrentEnvironment().audit();
    }
}
