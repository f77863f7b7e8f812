/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator by boxing the input and reading the returned
 * Number as a double; a non-Number result throws ClassCastException.
 */
package app.wrap;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class ToDoubleOperatorTwo implements DoubleUnaryOperator {
    public final Function1 function;

    public ToDoubleOperatorTwo(Function1 function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        Double boxed = d;
        return ((Number) this.function.invoke(boxed)).doubleValue();
    }
}
