/*
 * Handler that takes a millisecond timestamp, runs the reset callback first, and then dispatches a
 * date action built from that timestamp.
 */
package ui.dates

import app.ui.action2.ActionDispatcher
import app.orderhistory.OrderHistoryAction
import java.util.Date

internal class __DateChangeHandler(
    private val onReset: (() -> Unit),
    private val listener: ActionDispatcher,
    private val isEndDate: Boolean
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // The value must be a Number, or the cast throws ClassCastException. Any fractional part
        // is dropped by toLong.
        val l = (value as Number).toLong()
        onReset.invoke()
        val date = if (isEndDate) {
            OrderHistoryAction.MinDateSet(
                Date(
                    l
                )
            )
        } else {
            OrderHistoryAction.MaxDateSet(
                Date(
                    l
                )
            )
        }
        listener.dispatch(date)
    }
}
