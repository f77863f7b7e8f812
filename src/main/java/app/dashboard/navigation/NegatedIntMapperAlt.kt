/*
 * Flips the sign: a width of 1080 becomes -1080.
 */
package app.dashboard.navigation

object NegatedIntMapperAlt : (Int) -> Int {
    override fun invoke(i: Int) = -i
}
