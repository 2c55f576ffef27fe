// Stand-in for EMI's ingredient interface.
package dev.emi.emi.api.stack;

public interface EmiIngredient {
}
