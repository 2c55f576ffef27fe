// Stand-in for taffy's FlexWrap enum: only the constant MMRLayout looks up by name.
package dev.vfyjxf.taffy.style;

public enum FlexWrap {
    WRAP
}
