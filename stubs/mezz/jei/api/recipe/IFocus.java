// Stand-in for JEI's focus: a role and a value.
package mezz.jei.api.recipe;

public interface IFocus<V> {
    RecipeIngredientRole getRole();

    V getValue();
}
