// Stand-in for FML's ModList: which mods are loaded and their class scan data, both set by a test or host.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.neoforged.neoforgespi.language.ModFileScanData;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Set<String> loaded = new HashSet<>();
    private final List<ModFileScanData> scanData = new ArrayList<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }

    public List<ModFileScanData> getAllScanData() { return scanData; }

    /** Stand-in: replaces the set of loaded mod ids. */
    public void setLoaded(String... modIds) {
        loaded.clear();
        loaded.addAll(List.of(modIds));
    }

    /** Stand-in: adds one mod file's scan data. */
    public void addScanData(ModFileScanData data) { scanData.add(data); }
}
