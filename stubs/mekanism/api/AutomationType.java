// Stand-in for Mekanism's AutomationType: only what this mod calls.
package mekanism.api;

public enum AutomationType {
    EXTERNAL, INTERNAL, MANUAL
}
