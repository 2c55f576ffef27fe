/*
 * Mod entry point. The constructor registers the common config spec, hooks Config.onLoad to both
 * the loading and reloading config events, registers MMRChunkLoader and the bulk machine-sync
 * payload on the mod bus, and listens for datapack sync on the game bus. On each datapack sync,
 * all MMR machine definitions are split into payload chunks once, and every chunk is sent to every
 * relevant player.
 */
package com.melrorel.catalytictweaksmod;

import com.melrorel.catalytictweaksmod.mmr.MMRChunkLoader;
import com.melrorel.catalytictweaksmod.network.SyncMachinesBulkHandler;
import com.melrorel.catalytictweaksmod.network.SyncMachinesBulkPayload;

import es.degrassi.mmreborn.ModularMachineryReborn;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(melrorel.MODID)
public class melrorel {
    /**
     * Also names the mod's logger; the tests set that logger's level through this id.
     */
    public static final String MODID = "catalytictweaksmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public melrorel(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modEventBus.addListener(ModConfigEvent.Loading.class, Config::onLoad);
        modEventBus.addListener(ModConfigEvent.Reloading.class, Config::onLoad);
        modEventBus.addListener(MMRChunkLoader::register);
        modEventBus.addListener(this::registerPayloads);
        NeoForge.EVENT_BUS.addListener(this::onDatapackSync);
    }

    /**
     * Registered under protocol version "1", server to client only.
     * SyncMachinesBulkHandler.handleClient processes each chunk on the receiving client.
     */
    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToClient(
            SyncMachinesBulkPayload.TYPE,
            SyncMachinesBulkPayload.STREAM_CODEC,
            SyncMachinesBulkHandler::handleClient);
    }

    /**
     * Sends every machine definition, in chunks, to the players that receive the datapacks.
     */
    private void onDatapackSync(OnDatapackSyncEvent event) {
        // If no player is relevant, the method returns before any chunk is built.
        List<ServerPlayer> players = event.getRelevantPlayers().toList();
        if (players.isEmpty()) return;
        // The chunks are built once, from a list copy of the machine map's values, using the first
        // player's registry access for encoding.
        List<SyncMachinesBulkPayload> chunks = SyncMachinesBulkPayload.buildChunks(
            new ArrayList<>(ModularMachineryReborn.MACHINES.values()), players.getFirst().registryAccess());
        // Every player receives every chunk, in the order buildChunks produced them.
        for (ServerPlayer player : players) {
            for (SyncMachinesBulkPayload chunk : chunks) {
                PacketDistributor.sendToPlayer(player, chunk);
            }
        }
    }
}
