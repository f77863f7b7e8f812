package app.wrap;

import java.util.function.DoubleUnaryOperator;

import app.wrap._c;

public final class ToDoubleOperatorOne implements DoubleUnaryOperator {
    public final co0.l_2 function;

    public ToDoubleOperatorOne(_c function) {
        this.function = function;
    }

    /**
     * Boxes the input and unboxes the function's result; a result that is not a Number throws
     * ClassCastException.
     */
    @Override
    public final double applyAsDouble(double d) {
        Double boxed = d;
        return ((Number) this.function.invoke(boxed)).doubleValue();
    }
}
