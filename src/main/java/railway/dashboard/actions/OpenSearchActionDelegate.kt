/*
 * Forwards a destination item selection as a deep link through the action dispatcher, and changes
 * no screen state.
 */
package railway.dashboard.actions

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.navigation.actions2.LinkAction
import app.railway.search.RailwaySearchContract
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction
import kotlinx.coroutines.CoroutineScope

class OpenSearchActionDelegate(
    private val actionDispatcher: ActionDispatcher,
) : ScreenEffectHandler<RailwaySearchContract, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: RailwaySearchContract,
        action: Action
    ) {
        // Only SelectDestinationItem is accepted; any other action type makes the cast throw.
        action as DashboardAction.SelectDestinationItem
        actionDispatcher.dispatch(
            LinkAction.DeepLinkAction(action.deeplink)
        )
    }

}
