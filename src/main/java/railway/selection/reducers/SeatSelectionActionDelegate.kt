/*
 * Handles OpenEditFlow by setting openEditFlow to the action's value. When the flow closes, the
 * current search section is copied into editedSearchSection, and when it opens the existing edited
 * copy is kept. Afterwards, if a station is selected for the current screen mode, the view is told
 * to show that segment.
 */
package railway.selection.reducers

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.search2.SearchContract
import app.ui.action2.Action
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ticket.TicketDirection

class SeatSelectionActionDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        screen as SearchContract
        val act = action as RailwaySelvoDorAction.OpenEditFlow
        screen.state.update {
            // With a value of false, editedSearchSection is reset to searchSection, which discards
            // any unsaved edits.
            it.copy(
                editedSearchSection = if (!act.value) it.searchSection else it.editedSearchSection,
                openEditFlow = act.value
            )
        }

        // Nothing is shown when the search section is null or no station is selected in the active
        // direction.
        screen.state.value.searchSection?.let {
            val section = screen.state.value.screenMode
            val stationSelected = if (section == TicketDirection.DEPARTURE) {
                it.stations.departure.selected
            } else {
                it.stations.arrival.selected
            }
            // commands is cast to View2, which throws if the screen's commands have another type.
            // The boolean passed is true for DEPARTURE mode.
            stationSelected?.let { station ->
                (screen.commands as SearchContract.View2).showSegment(
                    screen.state.value.screenMode == TicketDirection.DEPARTURE,
                    station
                )
            }
        }
    }
}
