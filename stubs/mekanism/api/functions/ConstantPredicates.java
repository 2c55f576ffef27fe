// Stand-in for Mekanism's ConstantPredicates: only what this mod calls.
package mekanism.api.functions;

import java.util.function.Predicate;

public final class ConstantPredicates {
    private ConstantPredicates() {
    }

    public static <T> Predicate<T> alwaysTrue() {
        return t -> true;
    }
}
