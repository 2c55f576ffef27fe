// Stand-in for Mekanism's IContentsListener: only what this mod calls.
package mekanism.api;

@FunctionalInterface
public interface IContentsListener {
    void onContentsChanged();
}
