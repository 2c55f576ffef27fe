// Stand-in for LDLib2's client-side virtual level used by scene previews.
package com.lowdragmc.lowdraglib2.utils.virtuallevel;

import net.minecraft.world.level.Level;

public class DummyWorld extends Level {
    public DummyWorld() {
        super(true, Level.OVERWORLD);
    }
}
