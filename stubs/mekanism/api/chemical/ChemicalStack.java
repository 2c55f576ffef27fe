// Stand-in for Mekanism's ChemicalStack: an immutable chemical and amount.
package mekanism.api.chemical;

/**
 * Unlike Mekanism's mutable stack, each new amount here needs copyWithAmount.
 */
public final class ChemicalStack {
    public static final ChemicalStack EMPTY = new ChemicalStack(null, 0);

    private final Chemical chemical;
    private final long amount;

    public ChemicalStack(Chemical chemical, long amount) {
        this.chemical = chemical;
        this.amount = amount;
    }

    public Chemical getChemical() {
        return chemical;
    }

    public long getAmount() {
        return amount;
    }

    public boolean isEmpty() {
        return chemical == null || amount <= 0;
    }

    public boolean is(Chemical other) {
        return !isEmpty() && chemical == other;
    }

    public ChemicalStack copyWithAmount(long newAmount) {
        return isEmpty() || newAmount <= 0 ? EMPTY : new ChemicalStack(chemical, newAmount);
    }
}
