/*
 * String callback bound to one input section and a fixed date; it sends the section's key, the
 * received string and that date to onDateSelected.
 */
package railway.subscriptions.layout

import app.tickets.booking.BookingContract
import subscription.state.SubscriptionInputState
import java.util.Date

internal class SectionDateSelectedAction(
    private val viewModel: BookingContract,
    private val section: SubscriptionInputState,
    private val date: Date
) : (String) -> Unit {

    override fun invoke(
        state: String
    ) {
        viewModel.commands.onDateSelected(section.key, state, date)
    }
}
