package com.melrorel.catalytictweaksmod.mixin.mmr.mek;

import es.degrassi.mmreborn.common.entity.MachineControllerEntity;
import es.degrassi.mmreborn.mekanism.common.block.prop.ChemicalHatchSize;
import es.degrassi.mmreborn.mekanism.common.entity.base.ChemicalTankEntity;
import es.degrassi.mmreborn.mekanism.common.network.server.component.SUpdateChemicalComponentPacket;

import mekanism.api.chemical.BasicChemicalTank;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.functions.ConstantPredicates;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Pseudo-mixin — {@code @Pseudo} so this is a no-op when MMR's Mekanism add-on
 * isn't installed.
 *
 * <p>The mixin rewrites the tank construction to:
 * <ul>
 *   <li>Accept insertion and extraction of any chemical and use
 *       {@code ChemicalAttributeValidator.ALWAYS_ALLOW}.</li>
 *   <li>On content changes on the server, send an
 *       {@code SUpdateChemicalComponentPacket} to players tracking the
 *       chunk and mark the inventory of every connected controller as
 *       changed.</li>
 * </ul>
 */
@Pseudo
@Mixin(value = ChemicalHatchSize.class, remap = false)
public abstract class ChemicalHatchSizeMixin {

    @Shadow
    private long size;

    @Overwrite(remap = false)
    public BasicChemicalTank buildTank(ChemicalTankEntity tileEntity, boolean canFill, boolean canDrain) {
        // The tank's capacity is this hatch size. Insertion and extraction accept every chemical
        // and automation type.
        return (BasicChemicalTank) BasicChemicalTank.createModern(
                this.size,
                (chemical, automationType) -> true,
                (chemical, automationType) -> true,
                ConstantPredicates.alwaysTrue(),
                ChemicalAttributeValidator.ALWAYS_ALLOW,
                () -> {
                    // Server only: sync the tank to tracking clients and notify
                    // connected controllers.
                    Level world = tileEntity.getLevel();
                    // The content listener can also fire on the client, where nothing is sent or
                    // notified.
                    if (world instanceof ServerLevel serverLevel) {
                        // The packet carries the tank's current stack and the hatch position to
                        // every player tracking the chunk.
                        PacketDistributor.sendToPlayersTrackingChunk(
                                serverLevel,
                                new ChunkPos(tileEntity.getBlockPos()),
                                new SUpdateChemicalComponentPacket(tileEntity.getTank().getStack(), tileEntity.getBlockPos()));
                        // Stored controller positions that no longer hold a
                        // MachineControllerEntity are skipped.
                        tileEntity.getControllerPosSet().forEach(pos -> {
                            BlockEntity blockEntity = tileEntity.getLevel().getBlockEntity(pos);
                            if (blockEntity instanceof MachineControllerEntity controller) {
                                // Each connected controller has its machine inventory flagged as
                                // changed after every content change.
                                controller.getProcessor().setMachineInventoryChanged();
                            }
                        });
                    }
                }
        );
    }

}
