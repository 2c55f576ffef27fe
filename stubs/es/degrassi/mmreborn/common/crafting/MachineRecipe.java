// Stand-in for MMR's MachineRecipe: named as a type only.
package es.degrassi.mmreborn.common.crafting;

public class MachineRecipe {
}
