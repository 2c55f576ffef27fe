// Stand-in for MMR Mekanism's SUpdateChemicalComponentPacket: a hatch's chemical stack sent to clients.
package es.degrassi.mmreborn.mekanism.common.network.server.component;

import mekanism.api.chemical.ChemicalStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Carries no stream codec or handler; it cannot be encoded or handled.
 */
public record SUpdateChemicalComponentPacket(ChemicalStack stack, BlockPos pos) implements CustomPacketPayload {
    public static final Type<SUpdateChemicalComponentPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("modular_machinery_reborn_mekanism", "update_chemical_component"));

    @Override
    public Type<SUpdateChemicalComponentPacket> type() {
        return TYPE;
    }
}
