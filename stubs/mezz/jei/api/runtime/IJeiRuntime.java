// Stand-in for JEI's runtime.
package mezz.jei.api.runtime;

import mezz.jei.api.helpers.IJeiHelpers;

public interface IJeiRuntime {
    IJeiHelpers getJeiHelpers();

    IRecipesGui getRecipesGui();
}
