/*
 * Holds a const Int zero, usable in compile-time constant expressions.
 */
package app.navigation.args

object ZeroConstants {
    const val zero = 0
}
