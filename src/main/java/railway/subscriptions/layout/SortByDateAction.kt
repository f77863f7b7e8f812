/*
 * Callback that selects the date input by passing DateType.DATE to onInputSelected.
 */
package railway.subscriptions.layout

import app.tickets.booking.BookingContract
import subscription.state.DateType

internal class SortByDateAction(
    private val viewModel: BookingContract
) : () -> Unit {

    override fun invoke() {
        viewModel.commands.onInputSelected(DateType.DATE)
    }
}
