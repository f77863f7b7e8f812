/*
 * Returns a station choice to the dashboard: for events on the dashboard route it pops the back
 * stack, then hands the station to the screen's showSearchSection command instead of editing state
 * directly.
 */
package railway.dashboard.actions2

import app.mvi.ScreenEventHandler
import app.railway.search.RailwaySearchContract
import app.search.events.StationSelectedEvent
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import kotlinx.coroutines.CoroutineScope
import railway.search.model.StationItemModel

class DashboardNavigateActionHandler(
    private val actionDispatcher: ActionDispatcher
) : ScreenEventHandler<RailwaySearchContract, StationSelectedEvent> {

    override fun handle(coroutineScope: CoroutineScope, screen: RailwaySearchContract, event: StationSelectedEvent) {
        if (event.route == "RailwayDashboardScreen?args={args}") {
            actionDispatcher.dispatch(PopBackStackAction)
            // isDeparture selects which of the two station slots receives the selection.
            screen.commands.showSearchSection(
                event.isDeparture,
                StationItemModel(event.name, event.number, event.filterCode)
            )
        }
    }
}
