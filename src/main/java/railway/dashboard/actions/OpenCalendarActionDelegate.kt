/*
 * Turns a calendar request into navigation to the calendar screen. It reads the departure and
 * arrival stations, dates and passenger amount from the current search section. These are encoded
 * as RailwayCalendarArgs into the route, and the route is sent through the action dispatcher. The
 * route goes through login first when no token is stored.
 */
package railway.dashboard.actions

import app.args.RailwayCalendarArgs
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

class OpenCalendarActionDelegate(
    private val actionDispatcher: ActionDispatcher,
    private val tokenHolder: TokenHolder
) : ScreenEffectHandler<RailwaySearchContract, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: RailwaySearchContract,
        action: Action
    ) {
        // The cast throws ClassCastException for any action other than NavigateToCalendar.
        action as DashboardAction.NavigateToCalendar
        // When there is no search section, no navigation is dispatched.
        screen.state.value.searchSection?.let { section ->
            val from = section.stations.departure.selected
            val to = section.stations.arrival.selected
            // A missing station is passed as number 0. The route to return to is the raw dashboard
            // pattern with its {args} placeholder left unfilled.
            val route = "RailwayCalendarScreen?args=" + ComposeError.encodeArgs(
                RailwayCalendarArgs(
                    isDeparture = action.isDeparture,
                    startDate = section.departureDate,
                    returnDate = section.returnDate,
                    fromStation = from?.number ?: 0,
                    toStation = to?.number ?: 0,
                    passengersQuantity = section.selectedAmount,
                    route = "RailwayDashboardScreen?args={args}"
                )
            )
            // Without a stored token the route goes through login first
            actionDispatcher.dispatch(
                NavigateAction(
                    if (tokenHolder.getToken(false) == null) route.withLoginRedirect("RailwayDashboardScreen?args={args}") else route
                )
            )

        }
    }

}
