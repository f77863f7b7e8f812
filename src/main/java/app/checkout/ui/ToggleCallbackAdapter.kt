/*
 * Fits a no-argument callback to the Boolean callback of Switch, and the new checked value is
 * dropped.
 */
package app.checkout.ui

internal class ToggleCallbackAdapter(
    private val onClick: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onClick()
    }
}
