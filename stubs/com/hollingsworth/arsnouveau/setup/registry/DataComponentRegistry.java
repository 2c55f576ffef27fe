// Stand-in for Ars Nouveau's DataComponentRegistry: only the Dominion wand component.
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.common.items.data.DominionWandData;
import java.util.function.Supplier;
import net.minecraft.core.component.DataComponentType;

public class DataComponentRegistry {
    private static final DataComponentType<DominionWandData> WAND_DATA = new DataComponentType<>();
    public static final Supplier<DataComponentType<DominionWandData>> DOMINION_WAND = () -> WAND_DATA;
}
