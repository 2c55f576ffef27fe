// Stand-in for MMR's ICraftingContext: named as a type only.
package es.degrassi.mmreborn.api.crafting;

public interface ICraftingContext {
}
