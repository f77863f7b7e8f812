/*
 * Holds a single Int constant equal to zero in an interface companion.
 */
package app.navigation5

interface ZeroConstants {
    companion object {
        const val zero: Int = 0
    }
}
