// Stand-in for Ars Nouveau's SourceStorage: a source tank with capacity and transfer limits.
package com.hollingsworth.arsnouveau.common.capability;

import com.hollingsworth.arsnouveau.api.source.ISourceCap;

public class SourceStorage implements ISourceCap {
    protected int source;
    protected int capacity;
    protected int maxReceive;
    protected int maxExtract;

    public SourceStorage(int capacity) {
        this(capacity, capacity, capacity, 0);
    }

    public SourceStorage(int capacity, int maxReceive, int maxExtract, int source) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
        this.source = Math.max(0, Math.min(capacity, source));
    }

    @Override
    public int getSource() {
        return source;
    }

    @Override
    public int getMaxSource() {
        return capacity;
    }

    @Override
    public int getMaxExtract() {
        return maxExtract;
    }

    @Override
    public void setSource(int source) {
        this.source = Math.max(0, Math.min(capacity, source));
        onContentsChanged();
    }

    @Override
    public int receiveSource(int toReceive, boolean simulate) {
        int received = Math.max(0, Math.min(capacity - source, Math.min(maxReceive, toReceive)));
        if (!simulate && received > 0) {
            source += received;
            onContentsChanged();
        }
        return received;
    }

    @Override
    public int extractSource(int toExtract, boolean simulate) {
        int extracted = Math.max(0, Math.min(source, Math.min(maxExtract, toExtract)));
        if (!simulate && extracted > 0) {
            source -= extracted;
            onContentsChanged();
        }
        return extracted;
    }

    public void onContentsChanged() {
    }
}
