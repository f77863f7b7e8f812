/*
 * Turns each text change from the "from" field into a MinPriceSet action carrying the string
 * unchanged.
 */
package orderhistory

import app.orderhistory.OrderHistoryAction
import app.ui.action2.ActionDispatcher

internal class FromDateChangeAction(
    private val dispatcher: ActionDispatcher
) : (String) -> Unit {
    override fun invoke(value: String) {
        dispatcher.dispatch(OrderHistoryAction.MinPriceSet(value))
    }
}
