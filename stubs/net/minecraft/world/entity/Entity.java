// Stand-in for Minecraft's Entity: a level and a unique id.
package net.minecraft.world.entity;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;

public class Entity {
    private static int nextId;

    private final Level level;
    private final int id = ++nextId;

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public int getId() { return id; }

    public RegistryAccess registryAccess() { return level.registryAccess(); }
}
