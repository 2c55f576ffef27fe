// Stand-in for JEI's ingredient roles.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT
}
