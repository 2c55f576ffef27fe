// Stand-in for MMR's DynamicMachine: a machine's id, its definition text and its structure.
package es.degrassi.mmreborn.common.machine;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import es.degrassi.mmreborn.api.Structure;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class DynamicMachine {
    /** Writes "id" and "definition"; a machine without a definition fails to encode. */
    public static final MapCodec<DynamicMachine> CODEC = new MapCodec<>() {
        @Override
        public <T> DataResult<Map<String, T>> encode(DynamicMachine machine, DynamicOps<T> ops) {
            if (machine.definition == null) {
                return DataResult.error(() -> "Machine " + machine.id + " has no definition");
            }
            Map<String, T> fields = new LinkedHashMap<>();
            fields.put("id", ops.createString(machine.id.toString()));
            fields.put("definition", ops.createString(machine.definition));
            return DataResult.success(fields);
        }

        @Override
        public <T> DataResult<DynamicMachine> decode(DynamicOps<T> ops, Map<String, T> fields) {
            if (!fields.containsKey("id") || !fields.containsKey("definition")) {
                return DataResult.error(() -> "Missing id or definition in " + fields.keySet());
            }
            return ops.getStringValue(fields.get("id")).flatMap(id -> ops.getStringValue(fields.get("definition"))
                    .map(def -> new DynamicMachine(ResourceLocation.parse(id), def, null)));
        }
    };

    private final ResourceLocation id;
    private final String definition;
    private final Structure pattern;

    public DynamicMachine(ResourceLocation id, String definition, Structure pattern) {
        this.id = id;
        this.definition = definition;
        this.pattern = pattern;
    }

    public ResourceLocation getRegistryName() {
        return id;
    }

    public String getDefinition() {
        return definition;
    }

    public Structure getPattern() {
        return pattern;
    }
}
