package com.melrorel.catalytictweaksmod.mixin.mmr.ars;

import com.melrorel.catalytictweaksmod.mmr.ars.SourceHatchAccess;
import com.hollingsworth.arsnouveau.api.item.IWandable;
import com.hollingsworth.arsnouveau.common.capability.SourceStorage;
import com.hollingsworth.arsnouveau.common.items.DominionWand;
import com.hollingsworth.arsnouveau.common.util.PortUtil;
import com.hollingsworth.arsnouveau.setup.registry.DataComponentRegistry;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Pseudo;

/**
 * Pseudo-mixin — {@code @Pseudo} so this is a no-op when MMR isn't
 * installed.
 *
 * Lets Dominion wands connect source hatch block entities to other wandable
 * blocks or entities.
 *
 * Targets the {@code ModularMachineryRebornArs} mod-root class.
 */
@Pseudo
@Mixin(targets = "es.degrassi.mmreborn.ars.ModularMachineryRebornArs", remap = false)
public abstract class ModularMachineryRebornArsMixin {

    /**
     * Handles a non-sneaking server-side right click with a Dominion wand on a
     * source hatch: the first click stores the hatch position in the wand, a
     * later click connects the stored endpoint with the clicked hatch.
     */
    @Overwrite(remap = false)
    private void handleWandClick(PlayerInteractEvent.RightClickBlock event) {
        // The clicked face is captured once and passed as the side to both connection callbacks.
        Direction side = event.getFace();

        // Only server players are handled, so on the client the event is never canceled here.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Sneaking clicks return without canceling the event.
        if (player.isShiftKeyDown()) return;

        ItemStack stack = player.getItemInHand(event.getHand());
        if (!(stack.getItem() instanceof DominionWand wand)) return;

        BlockEntity be = player.level().getBlockEntity(event.getPos());

        if (SourceHatchAccess.isHatch(be)
                && be instanceof IWandable tile) {
            // A wand with no stored component starts from fresh, empty data.
            com.hollingsworth.arsnouveau.common.items.data.DominionWandData data =
                    stack.getOrDefault(DataComponentRegistry.DOMINION_WAND.get(),
                            new com.hollingsworth.arsnouveau.common.items.data.DominionWandData());

            if (!data.hasStoredData()) {
                // storePos and setFace return new data, so the result must be written back with
                // stack.set or the wand keeps nothing.
                data = data.storePos(
                        new net.minecraft.core.GlobalPos(event.getLevel().dimension(), event.getPos().immutable()));
                // The clicked face is stored only when the wand data is in strict mode.
                if (data.strict()) data = data.setFace(event.getFace());
                stack.set(DataComponentRegistry.DOMINION_WAND.get(), data);
                PortUtil.sendMessage(player, Component.translatable("ars_nouveau.dominion_wand.position_set"));
                // Canceling with CONSUME ends handling of this click after the first endpoint is
                // stored.
                event.setCancellationResult(InteractionResult.CONSUME);
                event.setCanceled(true);
                return;
            }

            net.minecraft.core.GlobalPos clicked =
                    new net.minecraft.core.GlobalPos(player.level().dimension(), event.getPos().immutable());
            // This is null when no entity is stored or found, and is passed on as is to the
            // connection callbacks.
            LivingEntity storedEntity =
                    (LivingEntity) player.level().getEntity(data.storedEntityId());

            if (data.storedPos().isPresent()) {
                net.minecraft.core.GlobalPos stored = data.storedPos().get();
                // The stored endpoint is notified only if it still holds an IWandable block
                // entity, but the clicked hatch is always notified.
                if (player.level().getBlockEntity(stored.pos()) instanceof IWandable wandable) {
                    wandable.onFirstConnection(clicked, side, storedEntity, player);
                }
                tile.onLastConnection(stored, side, storedEntity, player);
            }

            // Notify the hatch's tank that its contents changed.
            SourceStorage tank = SourceHatchAccess.getTank(be);
            if (tank != null) tank.onContentsChanged();

            // An id of -1 means no entity was stored.
            if (data.storedEntityId() != -1 && player.level().getEntity(data.storedEntityId()) instanceof IWandable wandable) {
                wandable.onFirstConnection(clicked, null, null, player);
            }
            // Clearing the wand readies it for the next pair of clicks.
            wand.clear(stack, player);

            event.setCancellationResult(InteractionResult.CONSUME);
            event.setCanceled(true);
            return;
        }
        // Anything else: return without canceling the event.
    }
}
