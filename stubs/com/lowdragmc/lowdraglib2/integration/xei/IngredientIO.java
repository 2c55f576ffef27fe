// Stand-in for LDLib2's recipe viewer ingredient direction.
package com.lowdragmc.lowdraglib2.integration.xei;

public enum IngredientIO {
    INPUT, OUTPUT
}
