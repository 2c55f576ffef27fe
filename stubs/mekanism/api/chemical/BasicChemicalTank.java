// Stand-in for Mekanism's BasicChemicalTank: one tank with real fill/drain arithmetic.
package mekanism.api.chemical;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;

/**
 * Unlike Mekanism's tank, this one has no setStack and no NBT save or load, so contents change
 * only through insert, extract and growStack.
 */
public class BasicChemicalTank {
    private final long capacity;
    private final BiPredicate<Chemical, AutomationType> canExtract;
    private final BiPredicate<Chemical, AutomationType> canInsert;
    private final Predicate<Chemical> validator;
    private final ChemicalAttributeValidator attributeValidator;
    private final IContentsListener listener;
    private ChemicalStack stored;

    /** initial: starting contents, null for an empty tank; listener may be null. */
    public BasicChemicalTank(long capacity, BiPredicate<Chemical, AutomationType> canExtract,
            BiPredicate<Chemical, AutomationType> canInsert, Predicate<Chemical> validator,
            ChemicalAttributeValidator attributeValidator, IContentsListener listener, ChemicalStack initial) {
        this.capacity = capacity;
        this.canExtract = canExtract;
        this.canInsert = canInsert;
        this.validator = validator;
        this.attributeValidator = attributeValidator;
        this.listener = listener;
        this.stored = initial == null ? ChemicalStack.EMPTY : initial;
    }

    public static BasicChemicalTank createModern(long capacity, BiPredicate<Chemical, AutomationType> canExtract,
            BiPredicate<Chemical, AutomationType> canInsert, Predicate<Chemical> validator,
            ChemicalAttributeValidator attributeValidator, IContentsListener listener) {
        return new BasicChemicalTank(capacity, canExtract, canInsert, validator, attributeValidator, listener, null);
    }

    private void set(ChemicalStack stack) {
        stored = stack;
        if (listener != null) listener.onContentsChanged();
    }

    public int getChemicalTanks() {
        return 1;
    }

    public ChemicalStack getChemicalInTank(int tank) {
        return tank == 0 ? getStack() : ChemicalStack.EMPTY;
    }

    public long getCapacity() {
        return capacity;
    }

    public long getStored() {
        return stored.isEmpty() ? 0 : stored.getAmount();
    }

    public boolean isEmpty() {
        return stored.isEmpty();
    }

    public boolean isValid(ChemicalStack stack) {
        return !stack.isEmpty() && validator.test(stack.getChemical())
                && attributeValidator.validate(stack.getChemical());
    }

    public ChemicalStack getStack() {
        return stored;
    }

    /** Returns what did not fit. */
    public ChemicalStack insert(ChemicalStack stack, Action action, AutomationType type) {
        if (stack.isEmpty() || !isValid(stack) || !canInsert.test(stack.getChemical(), type)
                || (!stored.isEmpty() && !stored.is(stack.getChemical()))) {
            return stack;
        }
        long toAdd = Math.min(stack.getAmount(), capacity - getStored());
        if (toAdd <= 0) return stack;
        if (action.execute()) set(new ChemicalStack(stack.getChemical(), getStored() + toAdd));
        return stack.copyWithAmount(stack.getAmount() - toAdd);
    }

    public ChemicalStack insertChemical(ChemicalStack stack, Action action) {
        return insert(stack, action, AutomationType.EXTERNAL);
    }

    /** Returns what was taken. */
    public ChemicalStack extract(long amount, Action action, AutomationType type) {
        if (stored.isEmpty() || amount <= 0 || !canExtract.test(stored.getChemical(), type)) {
            return ChemicalStack.EMPTY;
        }
        ChemicalStack taken = stored.copyWithAmount(Math.min(amount, getStored()));
        if (action.execute()) set(stored.copyWithAmount(getStored() - taken.getAmount()));
        return taken;
    }

    public ChemicalStack extractChemical(long amount, Action action) {
        return extract(amount, action, AutomationType.EXTERNAL);
    }

    public ChemicalStack extractChemical(ChemicalStack stack, Action action) {
        if (stack.isEmpty() || !stored.is(stack.getChemical())) return ChemicalStack.EMPTY;
        return extractChemical(stack.getAmount(), action);
    }

    /** Grows (or, if negative, shrinks) the held stack within 0..capacity; returns the change made. */
    public long growStack(long amount, Action action) {
        if (stored.isEmpty()) return 0;
        long change = Math.max(-getStored(), Math.min(amount, capacity - getStored()));
        if (change != 0 && action.execute()) set(stored.copyWithAmount(getStored() + change));
        return change;
    }
}
