// Stand-in for Minecraft's Player: held items, sneaking, and the messages it was sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private boolean shiftKeyDown;
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) { super(level); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    /**
     * Records the message; in Minecraft the base Player ignores it and ServerPlayer sends it to
     * its client.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
}
