/*
 * Resumes the booking flow through onProceed on every SubscribeEvent. Unlike the permissions
 * handler, it does no filtering.
 */
package garnerix

import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsEvent
import kotlinx.coroutines.CoroutineScope
import app.mvi.ScreenEventHandler
import app.tickets.booking.BookingContract

class RailwaySubscriptionsRefreshHandler :
    ScreenEventHandler<BookingContract, RailwaySubscriptionsEvent.SubscribeEvent> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: BookingContract,
        event: RailwaySubscriptionsEvent.SubscribeEvent
    ) {
        screen.commands.onProceed()
    }
}
