// Stand-in for taffy's Position enum: only the constant MMRLayout looks up by name.
package dev.vfyjxf.taffy.style;

public enum Position {
    ABSOLUTE
}
