// Stand-in for Ars Nouveau's DominionWandData: the wand's stored endpoint (immutable).
package com.hollingsworth.arsnouveau.common.items.data;

import java.util.Optional;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;

public record DominionWandData(Optional<GlobalPos> storedPos, int storedEntityId, Direction face, boolean strict) {
    public DominionWandData() {
        this(Optional.empty(), -1, null, false);
    }

    public boolean hasStoredData() {
        return storedPos.isPresent() || storedEntityId != -1;
    }

    public DominionWandData storePos(GlobalPos pos) {
        return new DominionWandData(Optional.ofNullable(pos), storedEntityId, face, strict);
    }

    public DominionWandData setFace(Direction face) {
        return new DominionWandData(storedPos, storedEntityId, face, strict);
    }
}
