/*
 * Turns each text change from the "to" field into a MaxPriceSet action carrying the string
 * unchanged.
 */
package orderhistory

import app.orderhistory.OrderHistoryAction
import app.ui.action2.ActionDispatcher

internal class ToDateChangeAction(
    private val dispatcher: ActionDispatcher
) : (String) -> Unit {
    override fun invoke(value: String) {
        dispatcher.dispatch(OrderHistoryAction.MaxPriceSet(value))
    }
}
