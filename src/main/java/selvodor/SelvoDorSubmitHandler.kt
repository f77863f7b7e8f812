/*
 * Turns a station-selection event for the SelvoDor route into a segment update on the search
 * screen, popping the back stack first.
 */
package selvodor

import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction
import app.ui.action2.PopBackStackAction
import app.mvi.ScreenEventHandler
import app.mvi.ScreenModel
import app.search.events.StationSelectedEvent
import app.railway.search2.SearchContract
import kotlinx.coroutines.CoroutineScope
import railway.search.model.StationItemModel

class SelvoDorSubmitHandler(val actionDispatcher: ActionDispatcher) : ScreenEventHandler<ScreenModel<*, *, *, *>, IdentifiedAction> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        event: IdentifiedAction
    ) {
        val searchScreen = screen as SearchContract
        event as StationSelectedEvent
        // Other routes fall through untouched, since only this exact route string is handled.
        if (event.route == "RailwaySelvoDorScreen?args={args}") {
            actionDispatcher.dispatch(PopBackStackAction)
            // isDeparture decides which segment receives the station built from the event's
            // number, name and filter code.
            searchScreen.commands.showSegment(
                event.isDeparture,
                StationItemModel(number = event.number, name = event.name, filterCode = event.filterCode)
            )
        }
    }
}
