// Stand-in for Ars Nouveau's ISourceCap: the source handler interface this mod calls.
package com.hollingsworth.arsnouveau.api.source;

public interface ISourceCap {
    int getSource();

    int getMaxSource();

    int getMaxExtract();

    void setSource(int source);

    int receiveSource(int toReceive, boolean simulate);

    int extractSource(int toExtract, boolean simulate);
}
