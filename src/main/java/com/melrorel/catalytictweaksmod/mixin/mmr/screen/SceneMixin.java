/*
 * Adds a per-scene MMR flag to the Scene UI element through IMMRScene, and lets a left click with
 * Control held start a pan drag in flagged scenes. When that shortcut matches, Scene's own
 * mouse-down handling is skipped entirely.
 */
package com.melrorel.catalytictweaksmod.mixin.mmr.screen;

import com.melrorel.catalytictweaksmod.mmr.IMMRScene;
import com.lowdragmc.lowdraglib2.gui.ui.UIElement;
import com.lowdragmc.lowdraglib2.gui.ui.elements.Scene;
import com.lowdragmc.lowdraglib2.gui.ui.event.UIEvent;

import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(value = Scene.class, remap = false)
public abstract class SceneMixin implements IMMRScene {
    @Shadow
    private static Object PAN_DRAGGING;
    @Shadow
    protected boolean dragging;
    @Shadow
    protected boolean intractable;
    @Shadow
    protected boolean draggable;

    /**
     * Starts false, so scenes never passed to setMMRScene keep the stock mouse-down behaviour.
     */
    private boolean isMMR = false;

    @Override
    public void setMMRScene(boolean isMMR) {
        this.isMMR = isMMR;
    }

    @Override
    public boolean isMMRScene() {
        return this.isMMR;
    }

    @Inject(method = "onMouseDown", at = @At("HEAD"), cancellable = true)
    private void onMouseDownInject(UIEvent event, CallbackInfo ci) {
        var self = (UIElement) (Object) this;
        // All six conditions must hold: flagged scene, intractable set, Control held, button 0,
        // pointer hovering the element, and draggable set.
        if (this.isMMR && this.intractable && Screen.hasControlDown() && event.button == 0 && self.isHover() && this.draggable) {
            this.dragging = true;
            self.startDrag(PAN_DRAGGING, null);
            // Cancelling at HEAD stops the original onMouseDown, so the click is not handled
            // twice.
            ci.cancel();
        }
    }
}
