package railway.subscriptions.layout

import app.tickets.booking.BookingContract
import subscription.state.SubscriptionInputState
import java.util.Date

/**
 * The date is fixed when the action is built; only the state string changes per call.
 */
private class SectionDateSelectedAction(
    private val viewModel: BookingContract,
    private val section: SubscriptionInputState,
    private val date: Date
) : (String) -> Unit {

    override fun invoke(
        state: String
    ) {
        viewModel.actions.updateDate(section.key, state = state, date = date)
    }
}
