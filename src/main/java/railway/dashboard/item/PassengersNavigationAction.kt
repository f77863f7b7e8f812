/*
 * Navigation action that opens the passengers screen. It encodes the passenger counts, the
 * disabled-passenger flag and the dashboard route into the args query parameter. The counts come
 * from the state snapshot given at construction, not from a fresh read at invocation.
 */
package railway.dashboard.item

import app.args.RailwayPassengersArgs
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import util.ComposeError.encodeArgs
import app.railway.search.RailwaySearchContract

class PassengersNavigationAction(
    private val eventSink: ActionDispatcher,
    private val state: RailwaySearchContract.State,
) : () -> Unit {

    override fun invoke() {
        // searchSection must be set before invoking, because the !! throws NullPointerException
        // when it is null.
        val section = state.searchSection!!
        eventSink.dispatch(
            NavigateAction(
                destination = "RailwayPassengersScreen?args=" + encodeArgs(
                    RailwayPassengersArgs(
                        totalQuantity = section.selectedAmount,
                        adultQuantity = section.adultQuantity,
                        teenagerQuantity = section.teenagerQuantity,
                        isDisabledPassenger = section.isDisabledPassenger,
                        route = "RailwayDashboardScreen?args={args}",
                    ),
                ),
            ),
        )
    }
}
