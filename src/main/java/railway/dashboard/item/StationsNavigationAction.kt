/*
 * Navigation action that opens the stations screen to pick an arrival station. It reads the
 * selected arrival number from the view model's latest state, which is null if any link in the
 * chain is missing. It encodes that number, isDeparture false and the dashboard route into the
 * args query parameter.
 */
package railway.dashboard.item

import app.args.RailwayStationsArgs
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import util.ComposeError.encodeArgs
import app.railway.search.RailwaySearchContract

class StationsNavigationAction(
    private val eventSink: ActionDispatcher,
    private val viewModel: RailwaySearchContract,
) : () -> Unit {

    override fun invoke() {
        eventSink.dispatch(
            action = NavigateAction(
                destination = "RailwayStationsScreen?args=" + encodeArgs(
                    RailwayStationsArgs(
                        selectedStation = viewModel.state.value.searchSection?.stations?.arrival?.selected?.number,
                        isDeparture = false,
                        route = "RailwayDashboardScreen?args={args}",
                    ),
                ),
            ),
        )
    }
}
