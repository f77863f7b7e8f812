/*
 * No-argument callback that sends onStatusChanged with an empty string and false.
 */
package railway.subscriptions.layout

import app.tickets.booking.BookingContract

internal class ClearSearchAction(
    private val viewModel: BookingContract
) : () -> Unit {

    override fun invoke() {
        viewModel.commands.onStatusChanged("", false)
    }
}
