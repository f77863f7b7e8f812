/*
 * Returns its input as an Int, so an offset equals the full width.
 */
package app.counter.ui

val ToIntLambda: (Number) -> Int = { it.toInt() }
