// Stand-in for MMR's ComponentType: the kind of a machine component (item, fluid, energy, ...).
package es.degrassi.mmreborn.common.crafting;

public class ComponentType<T> {
}
