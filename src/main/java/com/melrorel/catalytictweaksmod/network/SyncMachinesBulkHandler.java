package com.melrorel.catalytictweaksmod.network;

import es.degrassi.mmreborn.ModularMachineryReborn;
import es.degrassi.mmreborn.common.machine.DynamicMachine;

import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Manejador de paquetes de sync MMR (S2C). Maneja un chunk individual:
 * en el chunk 0 limpia todo lo previo, y siempre registra cada máquina
 * del chunk recibido.
 */
public class SyncMachinesBulkHandler {

    public static void handleClient(SyncMachinesBulkPayload payload, IPayloadContext context) {
        // Runs on the client main thread, because MACHINES is shared game state.
        context.enqueueWork(() -> {
            // Chunk 0 wipes the previous set so machines the server no longer has are dropped.
            // Later chunks only add, so chunk 0 must be applied first.
            if (payload.chunkIndex() == 0) {
                ModularMachineryReborn.MACHINES.clear();
            }
            for (DynamicMachine machine : payload.machines()) {
                ModularMachineryReborn.MACHINES.put(machine.getRegistryName(), machine);
            }
            ModularMachineryReborn.LOGGER.info(
                    "Applied sync chunk {}/{} ({} machines, {} total so far)",
                    payload.chunkIndex() + 1,
                    payload.totalChunks(),
                    payload.machines().size(),
                    ModularMachineryReborn.MACHINES.size()
            );
        });
    }
}
