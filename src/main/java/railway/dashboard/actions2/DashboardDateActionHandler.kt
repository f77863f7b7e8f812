/*
 * Applies a passenger selection to the dashboard's search section when the event's route is the
 * dashboard route, after popping the back stack. Total, adult and teenager counts and the
 * disabled-passenger flag are copied as given.
 */
package railway.dashboard.actions2

import app.mvi.ScreenEventHandler
import app.railway.search.RailwaySearchContract
import app.search.events.PassengersSelectedEvent
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DashboardDateActionHandler(
    private val actionDispatcher: ActionDispatcher
) : ScreenEventHandler<RailwaySearchContract, PassengersSelectedEvent> {

    override fun handle(coroutineScope: CoroutineScope, screen: RailwaySearchContract, event: PassengersSelectedEvent) {
        if (event.route == "RailwayDashboardScreen?args={args}") {
            actionDispatcher.dispatch(PopBackStackAction)
            screen.state.update {
                // A null search section stays null, so the passenger choice is dropped; all other
                // fields, canProceed included, are kept.
                it.copy(
                    searchSection = it.searchSection?.copy(
                        selectedAmount = event.totalQuantity,
                        adultQuantity = event.adultQuantity,
                        teenagerQuantity = event.teenagerQuantity,
                        isDisabledPassenger = event.isDisabledPassenger
                    )
                )
            }
        }
    }
}
