package com.melrorel.catalytictweaksmod.mmr;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

/**
 * Ids of machines marked for force loading.
 */
public final class ForceLoadRegistry {
    /**
     * A concurrent key set, so threads can add, remove and iterate it without external locking.
     */
    public static final Set<ResourceLocation> MACHINES = ConcurrentHashMap.newKeySet();

    private ForceLoadRegistry() {}
}
