/*
 * Holds a shared integer default of zero as a compile-time constant.
 */
package consent

object IntDefaults {
    const val DEFAULT = 0
}
