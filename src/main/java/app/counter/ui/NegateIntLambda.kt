/*
 * Turns a width into a negative offset, one full width to the left.
 */
package app.counter.ui

val NegateIntLambda: (Number) -> Int = { -it.toInt() }
