/*
 * Exposes initialValue, computed once from beginA() when the companion initializes.
 */
package app.constants

internal interface AppConstants {
    companion object {
        val initialValue: Int = beginA()

        fun beginA(): Int = 0
    }
}
