/*
 * Presents several Ars Nouveau source storages as one. Amount, capacity and extract limit are sums
 * over the members, while setSource, receiveSource and extractSource fill or drain the members in
 * list order. Adding a composite adds its members rather than the composite itself, so the list
 * stays flat.
 */
package com.melrorel.catalytictweaksmod.mmr.ars;

import com.hollingsworth.arsnouveau.common.capability.SourceStorage;

import java.util.ArrayList;
import java.util.List;

public class CompositeSourceHandler extends SourceStorage {

    private final List<SourceStorage> handlers = new ArrayList<>();

    public CompositeSourceHandler(SourceStorage... initialHandlers) {
        // Base capacity is 0 because every overridden query delegates to the members.
        super(0);
        for (var h : initialHandlers) {
            addContent(h);
        }
    }

    public void addContent(SourceStorage handler) {
        if (handler instanceof CompositeSourceHandler composite) {
            // Members are copied at call time, so storages added to the nested composite later are
            // not seen here.
            this.handlers.addAll(composite.handlers);
        } else {
            this.handlers.add(handler);
        }
    }

    public List<SourceStorage> getHandlers() {
        return handlers;
    }

    @Override
    public int getSource() {
        long total = 0;
        for (var h : handlers) {
            total += h.getSource();
        }
        // Summed in a long and clamped, so two members each holding Integer.MAX_VALUE report
        // Integer.MAX_VALUE instead of wrapping negative.
        return (int) Math.min(Integer.MAX_VALUE, total);
    }

    @Override
    public int getMaxSource() {
        long total = 0;
        for (var h : handlers) {
            total += h.getMaxSource();
        }
        return (int) Math.min(Integer.MAX_VALUE, total);
    }

    public int getSourceCapacity() {
        return getMaxSource();
    }

    @Override
    public int getMaxExtract() {
        long total = 0;
        for (var h : handlers) {
            total += h.getMaxExtract();
        }
        return (int) Math.min(Integer.MAX_VALUE, total);
    }

    @Override
    public void setSource(int source) {
        // Fills members in order up to their capacity, e.g. 150 over capacities 100 and 100 gives
        // 100 and 50; later members get 0 and any excess beyond total capacity is dropped.
        int remaining = source;
        for (var h : handlers) {
            int part = Math.min(remaining, h.getMaxSource());
            h.setSource(part);
            remaining -= part;
        }
    }

    @Override
    public int receiveSource(int toReceive, boolean simulate) {
        int total = 0;
        int remaining = toReceive;
        for (var h : handlers) {
            // Each member takes what it can and the rest goes to the next, e.g. receiving 80 where
            // the first accepts 30 offers 50 to the second.
            if (remaining <= 0) break;
            int r = h.receiveSource(remaining, simulate);
            total += r;
            remaining -= r;
        }
        return total;
    }

    @Override
    public int extractSource(int toExtract, boolean simulate) {
        int total = 0;
        int remaining = toExtract;
        for (var h : handlers) {
            // Drains in the same order, stopping once the request is met.
            if (remaining <= 0) break;
            int e = h.extractSource(remaining, simulate);
            total += e;
            remaining -= e;
        }
        return total;
    }
}
