/*
 * Recognises MMR Ars source hatch block entities and reads their source tank without a
 * compile-time link. It finds the hatch class by name in a sample object's superclass chain and
 * caches that class with its getTank method. getTank returns null for non-hatches and on any
 * reflective failure.
 */
package com.melrorel.catalytictweaksmod.mmr.ars;

import com.hollingsworth.arsnouveau.common.capability.SourceStorage;

import java.lang.reflect.Method;

import net.minecraft.world.level.block.entity.BlockEntity;

public final class SourceHatchAccess {

    public static final String HATCH_CLASS =
            "es.degrassi.mmreborn.ars.common.entity.base.SourceHatchEntity";

    private static Class<?> hatchClass;
    private static Method getTank;
    private static boolean failed;

    private SourceHatchAccess() {
    }

    /**
     * Synchronized so the cache is filled once; a sample that is not a hatch returns false without
     * caching, so later objects retry, and only an exception sets failed for good.
     */
    private static synchronized boolean init(Object sample) {
        if (hatchClass != null) return true;
        if (failed) return false;
        try {
            Class<?> c = sample.getClass();
            // Walks superclasses by name, so subclasses of the hatch also match.
            while (c != null && !c.getName().equals(HATCH_CLASS)) {
                c = c.getSuperclass();
            }
            if (c == null) return false;
            hatchClass = c;
            getTank = c.getMethod("getTank");
            return true;
        } catch (Throwable t) {
            failed = true;
            return false;
        }
    }

    public static boolean isHatch(Object be) {
        // init runs first, so hatchClass is non-null when isInstance is reached.
        return be != null && init(be) && hatchClass.isInstance(be);
    }

    public static SourceStorage getTank(BlockEntity be) {
        if (!isHatch(be)) return null;
        try {
            return (SourceStorage) getTank.invoke(be);
        } catch (Throwable t) {
            return null;
        }
    }
}
