/*
 * Handles a date-switch action by copying its switch state into every item of the search state's
 * destination section. The change goes through the state flow's atomic update.
 */
package railway.dashboard.actions

import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import app.railway.search.RailwaySearchContract

class ApplyItemUpdateAction : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    /**
     * Expects the screen to be a RailwaySearchContract and the action a
     * DashboardAction.SwitchDate; both casts are unchecked and throw ClassCastException for
     * anything else.
     */
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        (screen as RailwaySearchContract).state.update { searchState ->
            val switchDateAction = (action as DashboardAction.SwitchDate)
            searchState.copy(
                selectDestinationSection = searchState
                    .selectDestinationSection
                    .map {
                        it.copy(switchState = switchDateAction.switchState)
                    }
            )
        }
    }
}
