/*
 * Takes a station chosen on the station-search screen and hands it back to the booking screen. It
 * first pops the search screen off the back stack, then passes the station as a departure or
 * arrival through onOpenChanged.
 */
package garnerix

import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import kotlinx.coroutines.CoroutineScope
import app.mvi.ScreenEventHandler
import railway.search.model.StationItemModel
import app.search.events.StationSelectedEvent
import app.tickets.booking.BookingContract

class RailwaySubscriptionsNavigationHandler(
    val actionDispatcher: ActionDispatcher,
) : ScreenEventHandler<BookingContract, StationSelectedEvent> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: BookingContract,
        event: StationSelectedEvent
    ) {
        // Only selections whose route string matches exactly are handled; any other route leaves
        // navigation and screen state untouched.
        if (event.route != "RailwaySubscriptionsScreen") return
        actionDispatcher.dispatch(
            PopBackStackAction,
        )
        screen.commands.onOpenChanged(
            isDeparture = event.isDeparture,
            station = StationItemModel(
                name = event.name,
                number = event.number,
                filterCode = event.filterCode,
            )
        )
    }
}
