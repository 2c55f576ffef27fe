/*
 * Presents a list of member BasicChemicalTank objects as one tank. Capacity and stored amount are
 * sums over the members, and emptiness and validity are checks over them. Insert and extract calls
 * are spread across the members in list order. The super constructor gets Long.MAX_VALUE and
 * accept-all predicates, but the overridden getters read the members instead of that base state.
 * Members come from the constructor or addContent, and getHandlers exposes the live list.
 */
package com.melrorel.catalytictweaksmod.mmr.mek;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.BasicChemicalTank;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.functions.ConstantPredicates;

public class CompositeChemicalTank extends BasicChemicalTank {

    /**
     * Order here is the order every insert, extract and growStack walks. Adding the same tank
     * twice is not prevented, so it would be counted twice in every sum.
     */
    private final List<BasicChemicalTank> handlers = new ArrayList<>();

    public CompositeChemicalTank(BasicChemicalTank... initial) {
        super(
                Long.MAX_VALUE,
                (stack, side) -> true,
                (stack, side) -> true,
                ConstantPredicates.alwaysTrue(),
                ChemicalAttributeValidator.ALWAYS_ALLOW,
                null,
                null
        );
        for (BasicChemicalTank t : initial) addContent(t);
    }

    public void addContent(BasicChemicalTank tank) {
        // Flattening copies the other composite's member references as they are now, so tanks
        // added to it later do not appear here.
        if (tank instanceof CompositeChemicalTank c) {
            handlers.addAll(c.handlers);
        } else {
            handlers.add(tank);
        }
    }

    /**
     * Returns the backing list itself, so changes made by callers change the composite's
     * membership.
     */
    public List<BasicChemicalTank> getHandlers() { return handlers; }

    @Override
    public int getChemicalTanks() { return 1; }

    @Override
    public long getCapacity() {
        long t = 0;
        for (BasicChemicalTank h : handlers) t += h.getCapacity();
        return t;
    }

    @Override
    public long getStored() {
        long t = 0;
        for (BasicChemicalTank h : handlers) t += h.getStored();
        return t;
    }

    /**
     * For example, members with capacity 1000 and 500 holding 200 and 0 give 1500 - 200 = 1300.
     */
    public long getNeeded() { return getCapacity() - getStored(); }

    @Override
    public boolean isEmpty() {
        // With no members this returns true.
        for (BasicChemicalTank h : handlers) if (!h.isEmpty()) return false;
        return true;
    }

    @Override
    public boolean isValid(ChemicalStack stack) {
        // With no members this returns false, so nothing is accepted.
        for (BasicChemicalTank h : handlers) if (h.isValid(stack)) return true;
        return false;
    }

    // ============== GETTERS =================

    @Override
    public ChemicalStack getStack() {
        // The chemical comes from the first non-empty member, but the amount is the total across
        // all members. For example, A holding 100 of X and B holding 50 of Y yields 150 of X.
        for (BasicChemicalTank h : handlers) if (!h.isEmpty()) return h.getStack().copyWithAmount(getStored());
        return ChemicalStack.EMPTY;
    }

    // ===================== INSERT ======================

    @Override
    public ChemicalStack insert(ChemicalStack stack, Action action, AutomationType type) {
        // Returns the part no member accepted, and an empty stack means everything fit.
        ChemicalStack remaining = stack;
        // First pass fills tanks that already hold something, second pass the empty ones
        for (int pass = 0; pass < 2 && !remaining.isEmpty(); pass++) {
            for (BasicChemicalTank h : handlers) {
                if (remaining.isEmpty()) break;
                // Pass 0 skips empty members and pass 1 skips filled ones, so a chemical tops up
                // tanks that already hold something before claiming an empty one.
                if ((pass == 0) == h.isEmpty()) continue;
                remaining = h.insert(remaining, action, type);
            }
        }
        return remaining;
    }

    @Override
    public ChemicalStack insertChemical(ChemicalStack stack, Action action) {
        ChemicalStack remaining = stack;
        for (int pass = 0; pass < 2 && !remaining.isEmpty(); pass++) {
            for (BasicChemicalTank h : handlers) {
                if (remaining.isEmpty()) break;
                if ((pass == 0) == h.isEmpty()) continue;
                remaining = h.insertChemical(remaining, action);
            }
        }
        return remaining;
    }

    /**
     * The index is ignored because only one logical tank exists.
     */
    public ChemicalStack insertChemical(int tank, ChemicalStack stack, Action action) {
        return insertChemical(stack, action);
    }

    // ===================== EXTRACT ======================

    @Override
    public ChemicalStack extract(long amount, Action action, AutomationType type) {
        ChemicalStack result = ChemicalStack.EMPTY;
        long remaining = amount;
        for (BasicChemicalTank h : handlers) {
            if (remaining <= 0) break;
            // A tank of another chemical is skipped before it is drained, so nothing is lost.
            if (!result.isEmpty() && !h.getStack().is(result.getChemical())) continue;
            ChemicalStack e = h.extract(remaining, action, type);
            if (e.isEmpty()) continue;
            // The first non-empty extraction fixes which chemical the rest of the loop may add.
            if (result.isEmpty()) result = e;
            else if (result.is(e.getChemical())) result = result.copyWithAmount(result.getAmount() + e.getAmount());
            else continue;
            // Worked case: request 300 from A (100 X), B (50 Y) and C (500 X). A gives 100,
            // leaving 200. B is skipped because it holds Y. C gives 200, so the result is 300 of
            // X.
            remaining -= e.getAmount();
        }
        return result;
    }

    @Override
    public ChemicalStack extractChemical(long amount, Action action) {
        ChemicalStack result = ChemicalStack.EMPTY;
        long remaining = amount;
        for (BasicChemicalTank h : handlers) {
            if (remaining <= 0) break;
            if (!result.isEmpty() && !h.getStack().is(result.getChemical())) continue;
            ChemicalStack e = h.extractChemical(remaining, action);
            if (e.isEmpty()) continue;
            if (result.isEmpty()) result = e;
            else if (result.is(e.getChemical())) result = result.copyWithAmount(result.getAmount() + e.getAmount());
            else continue;
            remaining -= e.getAmount();
        }
        return result;
    }

    @Override
    public ChemicalStack extractChemical(ChemicalStack stack, Action action) {
        ChemicalStack result = ChemicalStack.EMPTY;
        long remaining = stack.getAmount();
        for (BasicChemicalTank h : handlers) {
            if (remaining <= 0) break;
            // Each member receives the requested chemical with the amount still missing. The
            // member does the type matching, so the results can be summed without a chemical
            // check.
            ChemicalStack e = h.extractChemical(stack.copyWithAmount(remaining), action);
            if (e.isEmpty()) continue;
            result = result.isEmpty() ? e : result.copyWithAmount(result.getAmount() + e.getAmount());
            remaining -= e.getAmount();
        }
        return result;
    }

    public ChemicalStack extractChemical(int tank, long amount, Action action) {
        return extractChemical(amount, action);
    }

    @Override
    public long growStack(long amount, Action action) {
        long remaining = amount;
        for (BasicChemicalTank h : handlers) {
            if (remaining <= 0) break;
            // Each member reports how much it changed, and that amount is taken off what is left.
            // A zero or negative amount stops the loop at once, so the method returns 0 without
            // touching any member.
            remaining -= h.growStack(remaining, action);
        }
        return amount - remaining;
    }
}
