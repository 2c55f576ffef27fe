// Stand-in for NeoForge SPI's ModFileScanData: the classes found in one mod file.
package net.neoforged.neoforgespi.language;

import java.util.LinkedHashSet;
import java.util.Set;
import org.objectweb.asm.Type;

public class ModFileScanData {
    private final Set<ClassData> classes = new LinkedHashSet<>();

    public Set<ClassData> getClasses() { return classes; }

    /** Stand-in: records one scanned class. */
    public ModFileScanData addClass(ClassData data) {
        classes.add(data);
        return this;
    }

    public record ClassData(Type clazz, Type parent, Set<Type> interfaces) {
    }
}
