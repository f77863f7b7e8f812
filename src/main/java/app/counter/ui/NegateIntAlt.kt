/*
 * Negates its input's Int value, so a width of 120 becomes -120.
 */
package app.counter.ui

val NegateIntAlt: (Number) -> Int = { -it.toInt() }
