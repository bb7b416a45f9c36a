/*
 * Inclusive int bounds with an emptiness test; toString prints first..last, so an empty range
 * shows as 5..4 in error messages.
 */
package ranges;

/** Closed int range first..last; empty when first > last. */
public final class IntInterval {
    public final int first, last;

    public IntInterval(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
