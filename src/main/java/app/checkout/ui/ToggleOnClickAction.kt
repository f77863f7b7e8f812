/*
 * Binds one item to the toggle callback, so invoking it passes that item's id.
 */
package app.checkout.ui

import payment.railway.RailwaySubscription as OptionItem

internal class ToggleOnClickAction(
    private val onToggle: (String) -> Unit,
    private val item: OptionItem,
) : () -> Unit {
    override fun invoke() = onToggle(item.id)
}
