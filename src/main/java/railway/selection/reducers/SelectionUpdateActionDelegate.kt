/*
 * Handles a ClearSelectedStation action by clearing one side's station in the edited search
 * section, using clearStation with the screen's current station list.
 */
package railway.selection.reducers

import app.ui.action2.Action
import railway.search.model.clearStation
import app.railway.search2.SearchContract
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

internal class SelectionUpdateActionDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val screen = screen as SearchContract
        val action = action as RailwaySelvoDorAction.ClearSelectedStation

        val state = screen.state
        // The stations are read once before the update, so clearStation receives this snapshot
        // rather than the value current inside the update lambda.
        val selectedValue = state.value
        val stations = selectedValue.stations
        // Nothing happens unless the edited search section exists and has stations.
        // action.isArrival tells clearStation which side to clear.
        if (state.value.editedSearchSection?.stations != null) {
            state.update {
                it.copy(
                    editedSearchSection = clearStation(
                        it.editedSearchSection,
                        stations,
                        action.isArrival
                    )
                )
            }
        }
    }
}
