// Stand-in for Minecraft's RandomSource: only named in a signature.
package net.minecraft.util;

public interface RandomSource {
}
