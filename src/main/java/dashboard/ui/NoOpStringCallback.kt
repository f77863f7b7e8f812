/*
 * A string callback that ignores its argument and returns Unit.
 */
package dashboard.ui

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
