/*
 * Adapts a one-argument function into a java.util.function.Predicate.
 */
package app.functional;

import app.functions.Function1;

import java.util.function.Predicate;

// Bridge Predicate
public final class FunctionPredicateThree implements Predicate {
    public final Function1 function;

    public FunctionPredicateThree(ThirdCondition function) {
        this.function = function;
    }

    @Override
    public boolean test(Object it) {
        // The result is unboxed as a Boolean. A null result throws NullPointerException, and any
        // other type throws ClassCastException.
        return (boolean)  function.invoke(it);
    }

}
