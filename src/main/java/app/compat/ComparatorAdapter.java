/*
 * Adapts a two-argument function into a java.util.Comparator.
 */
package app.compat;

import app.functions.Function2;

import java.util.Comparator;

// Bridge Comparator
public final class ComparatorAdapter implements Comparator {
    public final Function2 comparator;

    public ComparatorAdapter(OrderFunction comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The function must return a Number, or a ClassCastException is thrown. intValue
        // truncates, so a result of 0.9 counts as equal (0).
        return ((Number) comparator.invoke(o1, o2)).intValue();
    }
}
