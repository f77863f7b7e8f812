/*
 * Returns its input as an Int; the transition uses it for rightward exits.
 */
package app.counter.ui

val ToIntLambdaAlt: (Number) -> Int = { it.toInt() }
