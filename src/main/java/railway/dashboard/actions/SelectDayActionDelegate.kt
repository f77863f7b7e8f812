/*
 * Shows or hides the destination picker by setting its visibility flag to the action's value,
 * leaving the picker's data as it is.
 */
package railway.dashboard.actions

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.search.RailwaySearchContract
import app.ui.action2.Action
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SelectDayActionDelegate() :
    ScreenEffectHandler<RailwaySearchContract, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: RailwaySearchContract,
        action: Action
    ) {
        action as DashboardAction.OpenDestinationPicker
        // The update lambda copies from the current state, so only isVisible changes.
        screen.state.update {
            it.copy(
                destinationPickerState = it.destinationPickerState.copy(isVisible = action.value)
            )
        }
    }

}
