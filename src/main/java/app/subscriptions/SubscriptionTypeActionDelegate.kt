/*
 * Switches the subscription screen tab: stores the selected tab in a new SubscriptionTabsState and
 * makes the action visible only when that tab is SUBSCRIBE.
 */
package app.subscriptions

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.tickets.booking.BookingContract
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import subscription.state.SubscriptionAction
import subscription.state.SubscriptionTabsState

class SubscriptionTypeActionDelegate(
    private val actionDispatcher: ActionDispatcher,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val bookingScreen = screen as BookingContract
        // The action cast happens inside the update lambda, so a non-SelectTab action throws from
        // within the update and leaves the state unchanged.
        bookingScreen.state.update { state ->
            state.copy(
                tabsState = SubscriptionTabsState((action as RailwaySubscriptionsAction.SelectTab).tab),
                actionVisible = (action).tab == SubscriptionAction.SUBSCRIBE
            )
        }
    }
}
