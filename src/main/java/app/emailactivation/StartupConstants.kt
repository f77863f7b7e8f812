/*
 * Holds one compile-time constant that gives a starting index of zero.
 */
package app.emailactivation

object StartupConstants {
    const val START_INDEX = 0
}
