/*
 * Reacts to a tapped form input. The date input toggles the date picker flag, while either station
 * input navigates to the station list screen with its arguments encoded into the route.
 */
package app.subscriptions

import app.args.RailwayStationsArgs
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.tickets.booking.BookingContract
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import util.ComposeError
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import subscription.state.DateType

class StationPickerActionDelegate(
    private val actionDispatcher: ActionDispatcher
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val bookingScreen = screen as BookingContract
        when ((action as RailwaySubscriptionsAction.SelectInput).dataKey) {
            // The flag is toggled rather than set, so a second date tap closes a picker that the
            // first tap opened.
            DateType.DATE -> bookingScreen.state.update {
                it.copy(openDatePicker = !it.openDatePicker)
            }
            DateType.FROM_STATION, DateType.TO_STATION -> {
                // For FROM_STATION the arguments carry isDeparture true and the current return
                // selection as selectedStation; for TO_STATION they carry false and the departure
                // selection. Any other input key is ignored.
                val state = bookingScreen.state.value
                actionDispatcher.dispatch(NavigateAction(
                    destination = "RailwayStationsScreen?args=${ComposeError.encodeArgs(RailwayStationsArgs(
                        selectedStation = if (action.dataKey == DateType.FROM_STATION) state.selectedReturnStation else state.selectedDepartureStation,
                        isDeparture = action.dataKey == DateType.FROM_STATION,
                        route = "RailwaySubscriptionsScreen",
                    ))}"
                ))
            }
            else -> Unit
        }
    }
}
