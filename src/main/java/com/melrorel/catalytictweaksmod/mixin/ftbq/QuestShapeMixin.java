/*
 * Before QuestShape.reload reads its list, an empty list gets four shape names appended.
 */
package com.melrorel.catalytictweaksmod.mixin.ftbq;

import dev.ftb.mods.ftbquests.quest.QuestShape;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fills in default quest shapes when the list passed to reload is empty.
 */
@Pseudo
@Mixin(value = QuestShape.class, remap = false)
public abstract class QuestShapeMixin {
    @Inject(method = "reload", at = @At("HEAD"))
    private static void preventEmptyShapesCrash(List<String> list, CallbackInfo ci) {
        // A null or non-empty list is left alone; the list is changed in place, so it must accept
        // add.
        if (list != null && list.isEmpty()) {
            list.add("circle");
            list.add("square");
            list.add("diamond");
            list.add("rsquare");
        }
    }
}
