// Stand-in for Minecraft's ResourceLocation: a "namespace:path" id.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    // "path" alone means the "minecraft" namespace; null when a part holds other characters.
    public static ResourceLocation tryParse(String id) {
        // An empty part before the colon gives null here, where the game reads ":stone" as
        // minecraft:stone.
        int i = id.indexOf(':');
        String namespace = i < 0 ? "minecraft" : id.substring(0, i);
        String path = id.substring(i + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+")
                ? new ResourceLocation(namespace, path) : null;
    }

    public static ResourceLocation parse(String id) {
        ResourceLocation location = tryParse(id);
        if (location == null) throw new IllegalArgumentException("Bad resource location: " + id);
        return location;
    }

    public String getNamespace() { return namespace; }

    public String getPath() { return path; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
