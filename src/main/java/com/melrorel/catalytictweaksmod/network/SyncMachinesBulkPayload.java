/*
 * Carries one numbered slice of the DynamicMachine list from server to client. buildChunks encodes
 * and gzips each machine to measure it, then groups machines so each slice's compressed size stays
 * near MAX_CHUNK_BYTES. write encodes each machine again and sends it as a varint length followed
 * by its gzip bytes, where length 0 marks a machine whose encoding failed. The buffer constructor
 * reads this back through decodeMachines, dropping any entry that is marked failed or cannot be
 * decompressed or parsed. chunkIndex and totalChunks tell the receiver which slice it holds.
 */
package com.melrorel.catalytictweaksmod.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import es.degrassi.mmreborn.ModularMachineryReborn;
import es.degrassi.mmreborn.common.machine.DynamicMachine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;

/**
 * Payload S2C de sync MMR, repartido en chunks.
 */
public record SyncMachinesBulkPayload(int chunkIndex, int totalChunks, List<DynamicMachine> machines)
        implements CustomPacketPayload {

    public static final ResourceLocation ID =
            ResourceLocation.fromNamespaceAndPath("melrorel", "sync_machines_bulk");

    public static final CustomPacketPayload.Type<SyncMachinesBulkPayload> TYPE =
            new CustomPacketPayload.Type<>(ID);

    // Tamaño objetivo por chunk DESPUÉS de comprimir.
    private static final int MAX_CHUNK_BYTES = 150_000;

    /**
     * The encoder calls write and the decoder calls the buffer constructor, so both must keep the
     * same field order: index, total, count, then the entries.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncMachinesBulkPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> payload.write(buf),
                    SyncMachinesBulkPayload::new
            );

    /** Constructor de lectura desde el buffer. */
    public SyncMachinesBulkPayload(RegistryFriendlyByteBuf buf) {
        // Java evaluates these arguments left to right, so the two varints are read before the
        // machine list, matching the order write uses.
        this(buf.readVarInt(), buf.readVarInt(), decodeMachines(buf));
    }

    public void write(RegistryFriendlyByteBuf buf) {
        // Registry-aware ops let the machine codec resolve registry references through the
        // buffer's registry access.
        RegistryOps<JsonElement> registryOps = RegistryOps.create(JsonOps.INSTANCE, buf.registryAccess());
        buf.writeVarInt(chunkIndex);
        buf.writeVarInt(totalChunks);
        // The count includes failed machines, which are written as length 0, so the reader's loop
        // stays in step with the entries.
        buf.writeVarInt(machines.size());
        for (DynamicMachine machine : machines) {
            byte[] compressed = encodeMachine(machine, registryOps);
            if (compressed == null) {
                buf.writeVarInt(0); // length 0 == error sentinel
                continue;
            }
            buf.writeVarInt(compressed.length);
            buf.writeBytes(compressed);
        }
    }

    /**
     * Returns null when encoding yields nothing or compression throws. If the codec gives a
     * partial result, that result is still used after the error is logged.
     */
    private static byte[] encodeMachine(DynamicMachine machine, RegistryOps<JsonElement> registryOps) {
        try {
            String json = DynamicMachine.CODEC.codec()
                    .encodeStart(registryOps, machine)
                    .resultOrPartial(error -> ModularMachineryReborn.LOGGER.error(
                            "Failed to encode DynamicMachine '{}' for sync: {}",
                            machine.getRegistryName(), error))
                    .map(Object::toString)
                    .orElse(null);
            if (json == null) return null;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Closing the gzip stream before toByteArray writes the gzip trailer, and reading the
            // bytes earlier would give an incomplete stream.
            try (GZIPOutputStream gzip = new GZIPOutputStream(baos)) {
                gzip.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return baos.toByteArray();
        } catch (Exception e) {
            ModularMachineryReborn.LOGGER.error(
                    "Failed to compress DynamicMachine '{}' for sync", machine.getRegistryName(), e);
            return null;
        }
    }

    private static List<DynamicMachine> decodeMachines(RegistryFriendlyByteBuf buf) {
        RegistryOps<JsonElement> registryOps = RegistryOps.create(JsonOps.INSTANCE, buf.registryAccess());
        int size = buf.readVarInt();
        List<DynamicMachine> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int length = buf.readVarInt();
            // Gzip output always has a header, so a real entry never has length 0 and the sentinel
            // cannot clash with data.
            if (length == 0) {
                ModularMachineryReborn.LOGGER.warn(
                        "Machine #{} in chunk was skipped (encode failed on server)", i);
                continue;
            }
            try {
                int index = i;
                byte[] compressed = new byte[length];
                // The bytes are consumed before decompressing, so a failure below still leaves the
                // buffer positioned at the next entry's length.
                buf.readBytes(compressed);

                ByteArrayInputStream bais = new ByteArrayInputStream(compressed);
                try (GZIPInputStream gzip = new GZIPInputStream(bais)) {
                    byte[] decompressed = gzip.readAllBytes();
                    String jsonString = new String(decompressed, StandardCharsets.UTF_8);
                    DynamicMachine.CODEC.codec()
                            .parse(registryOps, JsonParser.parseString(jsonString))
                            .resultOrPartial(error -> ModularMachineryReborn.LOGGER.error(
                                    "Failed to decode synced machine #{}: {}", index, error))
                            .ifPresent(list::add);
                }
            } catch (Exception e) {
                // A failed entry is logged and left out, and the loop goes on with the next
                // machine.
                ModularMachineryReborn.LOGGER.error(
                        "Failed to decompress DynamicMachine #{} from sync", i, e);
            }
        }
        return list;
    }

    /**
     * Crea uno o más chunks procurando que cada uno no supere MAX_CHUNK_BYTES
     * DESPUÉS de comprimir (esta es la medida real que importa para el write()).
     */
    public static List<SyncMachinesBulkPayload> buildChunks(List<DynamicMachine> allMachines, RegistryAccess registryAccess) {
        RegistryOps<JsonElement> registryOps = RegistryOps.create(JsonOps.INSTANCE, registryAccess);

        List<List<DynamicMachine>> groups = new ArrayList<>();
        List<DynamicMachine> current = new ArrayList<>();
        int currentBytes = 0;

        for (DynamicMachine machine : allMachines) {
            byte[] compressed = encodeMachine(machine, registryOps);
            // A machine that fails to encode counts as 0 bytes but is still placed in a group.
            int size = compressed == null ? 0 : compressed.length;

            // Si agregar esta máquina excedería el límite y el chunk actual NO está vacío,
            // cerramos el chunk actual primero.
            if (!current.isEmpty() && currentBytes + size > MAX_CHUNK_BYTES) {
                groups.add(current);
                current = new ArrayList<>();
                currentBytes = 0;
            }

            current.add(machine);
            currentBytes += size;

            // Caso extremo: una sola máquina ya excede el límite por sí sola.
            // Se envía en su propio chunk pese a todo (no se puede partir más).
            if (size > MAX_CHUNK_BYTES) {
                ModularMachineryReborn.LOGGER.warn(
                        "Machine '{}' alone is {} bytes compressed, exceeds chunk limit ({}). "
                                + "Sending in its own chunk anyway.",
                        machine.getRegistryName(), size, MAX_CHUNK_BYTES);
                groups.add(current);
                current = new ArrayList<>();
                currentBytes = 0;
            }
        }

        if (!current.isEmpty()) {
            groups.add(current);
        }

        // Si por alguna razón no hay máquinas, igualmente crear un chunk vacío
        // para señalar "sync completado pero sin contenido" al cliente.
        if (groups.isEmpty()) {
            // With no machines, one payload numbered 0 of 1 is sent. Because the handler clears
            // its map on chunk 0, this still wipes the client's previous machines.
            groups.add(new ArrayList<>());
        }

        List<SyncMachinesBulkPayload> payloads = new ArrayList<>();
        int total = groups.size();
        for (int i = 0; i < total; i++) {
            // Indices run from 0 to total-1, and every payload carries the same total.
            payloads.add(new SyncMachinesBulkPayload(i, total, groups.get(i)));
        }

        ModularMachineryReborn.LOGGER.info(
                "Prepared {} machines across {} sync chunk(s)", allMachines.size(), total);
        return payloads;
    }

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
