/*
 * A const val zero, usable in annotations and other constant expressions.
 */
package app.navigation.args

object ZeroValues {
    const val zero = 0
}
