/*
 * Date callback that forwards the picked date to onDateSelected under DateType.DATE, with an empty
 * string as the second argument.
 */
package railway.subscriptions.layout

import app.tickets.booking.BookingContract
import subscription.state.DateType
import java.util.Date

internal class DateSelectedAction(
    private val viewModel: BookingContract
) : (Date) -> Unit {

    override fun invoke(
        date: Date
    ) {
        viewModel.commands.onDateSelected(DateType.DATE, "", date)
    }
}
