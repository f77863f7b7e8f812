/*
 * Identity offset function: a full width of 1080 gives 1080.
 */
package app.dashboard.navigation

object IntValueMapper : (Int) -> Int {
    override fun invoke(i: Int) = i
}
