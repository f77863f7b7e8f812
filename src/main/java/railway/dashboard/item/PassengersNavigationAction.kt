package railway.dashboard.item

import app.args.RailwayPassengersArgs
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.navargs.encodeArgs
import app.railway.search.RailwaySearchContract

class PassengersNavigationAction(
    private val eventSink: ActionDispatcher,
    private val state: RailwaySearchContract.SearchState,
) : () -> Unit {

    override fun invoke() {
        // Throws NullPointerException when searchSection is null; invoke only after the search
        // section has loaded.
        val section = state.searchSection!!
        eventSink.dispatch(
            NavigateAction(
                destination = "RailwayPassengersScreen?args=" + encodeArgs(
                    RailwayPassengersArgs(
                        departure = section.departure,
                        adults = section.adultAmount,
                        children = section.teenagerAmount,
                        disability = section.disability,
                        prevScreen = "RailwayDashboardScreen?args={args}",
                    ),
                ),
            ),
        )
    }
}
