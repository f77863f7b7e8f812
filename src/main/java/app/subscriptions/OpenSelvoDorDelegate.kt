/*
 * Handles CheckTickets by either navigating to the SelvoDor screen or popping back. Before
 * navigating, it clears the ticket status fields in screen.state.
 */
package app.subscriptions

import app.args.RailwaySelvoDorArgs
import app.mvi.ScreenEffectHandler
import app.tickets.booking.BookingContract
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import util.ComposeError

class OpenSelvoDorDelegate(
    private val actionDispatcher: ActionDispatcher,
) : ScreenEffectHandler<BookingContract, RailwaySubscriptionsAction> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screen: BookingContract,
        action: RailwaySubscriptionsAction
    ) {
        // Unchecked cast: any other action type throws ClassCastException.
        action as RailwaySubscriptionsAction.CheckTickets
        // Goes ahead when forced or when tickets are flagged available; otherwise the screen is
        // closed.
        if (action.force || screen.state.value.ticketsAvailable) {
            // ticketsAvailable is cleared, so a later unforced CheckTickets pops back instead of
            // navigating again.
            screen.state.update {
                it.copy(
                    ticketsAvailable = false,
                    showStatus = false,
                    statusDescription = "",
                    selectedDate = null,
                )
            }

            // An empty id in the action falls back to the id held in state.
            val subscriptionId = action.subscriptionId.ifEmpty { screen.state.value.subscriptionId }
            // Only subscriptionId is set; the other args stay null and are encoded into the
            // route's args parameter.
            actionDispatcher.dispatch(
                NavigateAction(
                    "RailwaySelvoDorScreen?args=${
                        ComposeError.encodeArgs(RailwaySelvoDorArgs(
                            subscriptionId = subscriptionId,
                        ))
                    }"
                )
            )
        } else {
            actionDispatcher.dispatch(PopBackStackAction)
        }
    }
}
