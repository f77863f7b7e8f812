/*
 * Navigation action that opens the stations screen to pick a departure station. It reads the
 * selected departure number from the view model's latest state. It then encodes that number,
 * isDeparture true and the dashboard route into the args query parameter.
 */
package railway.dashboard.item

import app.args.RailwayStationsArgs
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import util.ComposeError.encodeArgs
import app.railway.search.RailwaySearchContract

class DepartureStationsNavigationAction(
    private val eventSink: ActionDispatcher,
    private val viewModel: RailwaySearchContract,
) : () -> Unit {

    override fun invoke() {
        eventSink.dispatch(
            action = NavigateAction(
                destination = "RailwayStationsScreen?args=" + encodeArgs(
                    RailwayStationsArgs(
                        selectedStation = viewModel.state.value.searchSection?.stations?.departure?.selected?.number,
                        isDeparture = true,
                        route = "RailwayDashboardScreen?args={args}",
                    ),
                ),
            ),
        )
    }
}
