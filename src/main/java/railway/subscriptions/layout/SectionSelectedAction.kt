/*
 * Callback bound to one input section that reports the section's key to onInputSelected when
 * invoked, taking no argument.
 */
package railway.subscriptions.layout

import app.tickets.booking.BookingContract
import subscription.state.SubscriptionInputState

internal class SectionSelectedAction(
    private val viewModel: BookingContract,
    private val section: SubscriptionInputState
) : () -> Unit {

    override fun invoke() {
        viewModel.commands.onInputSelected(section.key)
    }
}
