// Stand-in for taffy's FlexDirection enum: only the constant MMRLayout looks up by name.
package dev.vfyjxf.taffy.style;

public enum FlexDirection {
    ROW
}
