// Stand-in for Minecraft's ChatFormatting: the formats this mod uses.
package net.minecraft;

public enum ChatFormatting {
    GRAY, YELLOW
}
