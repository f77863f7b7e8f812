/*
 * Maps a direct link destination to navigation. Only the notification subscription destination is
 * handled: it opens the subscriptions screen, going through login first when no token is stored.
 */
package railway.dashboard.actions

import app.args.RailwaySubscriptionArgs
import app.directlink.DirectLinkDestination
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.pressinteraction.withLoginRedirect
import app.railway.search.RailwaySearchContract
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import auth.token.TokenHolder
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction
import kotlinx.coroutines.CoroutineScope
import util.ComposeError

class PickSubscriptionActionDelegate(
    private val actionDispatcher: ActionDispatcher,
    private val tokenHolder: TokenHolder
) : ScreenEffectHandler<RailwaySearchContract, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: RailwaySearchContract,
        action: Action
    ) {
        action as DashboardAction.HandleDirectLink
        // The when has a single branch, so any other destination dispatches nothing.
        when (action.destination) {
            DirectLinkDestination.RAILWAY_NOTIFICATION_SUBSCRIPTION -> {
                // All three RailwaySubscriptionArgs fields are passed as null.
                val route =
                    "RailwaySubscriptionsScreen?args=" + ComposeError.encodeArgs(RailwaySubscriptionArgs(null, null, null))
                // Without a stored token the route goes through login first
                actionDispatcher.dispatch(
                    NavigateAction(
                        if (tokenHolder.getToken(false) == null) route.withLoginRedirect("RailwayDashboardScreen?args={args}") else route
                    )
                )
            }

        }
    }
}
