// Stand-in runtime the host hands to JEI plugins: makes focuses and records the ones shown.
package mezz.jei.api.runtime;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IFocusFactory;
import mezz.jei.api.recipe.RecipeIngredientRole;

import java.util.ArrayList;
import java.util.List;

public class PlainJeiRuntime implements IJeiRuntime, IJeiHelpers, IFocusFactory, IRecipesGui {
    public final List<IFocus<?>> shown = new ArrayList<>();

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IRecipesGui getRecipesGui() {
        return this;
    }

    @Override
    public IFocusFactory getFocusFactory() {
        return this;
    }

    @Override
    public <V> IFocus<V> createFocus(RecipeIngredientRole role, IIngredientType<V> type, V value) {
        // The type argument is ignored, so a focus keeps only its role and value.
        return new Focus<>(role, value);
    }

    @Override
    public void show(IFocus<?> focus) {
        shown.add(focus);
    }

    record Focus<V>(RecipeIngredientRole getRole, V getValue) implements IFocus<V> {
    }
}
