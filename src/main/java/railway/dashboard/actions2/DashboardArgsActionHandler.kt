/*
 * Applies a date selection from the calendar back to the railway dashboard's search section. Only
 * events whose route equals the dashboard route are handled: the handler pops the back stack, then
 * rewrites the dates, labels and ticket quantities in the shared state flow.
 */
package railway.dashboard.actions2

import app.mvi.ScreenEventHandler
import app.railway.search.RailwaySearchContract
import app.search.events.DateSelectedEvent
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DashboardArgsActionHandler(
    private val actionDispatcher: ActionDispatcher
) : ScreenEventHandler<RailwaySearchContract, DateSelectedEvent> {

    override fun handle(coroutineScope: CoroutineScope, screen: RailwaySearchContract, event: DateSelectedEvent) {
        // Exact string comparison, so any other route, including one with filled-in arguments, is
        // ignored.
        if (event.route == "RailwayDashboardScreen?args={args}") {
            actionDispatcher.dispatch(PopBackStackAction)
            // update may rerun the lambda if the state changes concurrently, so it stays free of
            // side effects; e.g. a one-way pick with a null return date can still proceed when
            // both stations are set.
            screen.state.update {
                // A null search section stays null, so the selection is dropped.
                // canProceed is recomputed: a departure date and both stations.
                it.copy(
                    searchSection = it.searchSection?.let { section ->
                        section.copy(
                            departureDate = event.selectedDepartureDate,
                            returnDate = event.selectedReturnDate,
                            departureDateLabel = event.selectedDepartureDateLabel,
                            returnDateLabel = event.selectedReturnDateLabel,
                            departureTicketsQuantity = event.selectedDepartureTicketsQuantity,
                            returnTicketsQuantity = event.selectedReturnTicketsQuantity,
                            canProceed = event.selectedDepartureDate != null &&
                                section.stations.departure.selected != null && section.stations.arrival.selected != null,
                        )
                    })
            }
        }
    }
}
