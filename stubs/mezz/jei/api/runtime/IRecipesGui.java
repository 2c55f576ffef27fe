// Stand-in for JEI's recipes GUI.
package mezz.jei.api.runtime;

import mezz.jei.api.recipe.IFocus;

public interface IRecipesGui {
    void show(IFocus<?> focus);
}
