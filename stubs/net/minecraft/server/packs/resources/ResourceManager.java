// Stand-in for Minecraft's ResourceManager: resources held in memory, registered by a test or host.
package net.minecraft.server.packs.resources;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final Map<ResourceLocation, byte[]> resources = new HashMap<>();

    public Optional<Resource> getResource(ResourceLocation location) {
        return Optional.ofNullable(resources.get(location)).map(Resource::new);
    }

    public void register(ResourceLocation location, byte[] data) { resources.put(location, data); }
}
