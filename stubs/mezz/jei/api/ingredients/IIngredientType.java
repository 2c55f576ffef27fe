// Stand-in for JEI's ingredient type.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
