/*
 * Applies a picked station to the booking form state. It writes the station name into the matching
 * from or to input, records the station number as the departure or return selection, and
 * recomputes whether the form may proceed.
 */
package app.subscriptions

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.tickets.booking.BookingContract
import app.ui.action2.Action
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import subscription.state.DateType

class StationFilterActionDelegate() : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val bookingScreen = screen as BookingContract
        val selectStationItem = action as RailwaySubscriptionsAction.SelectStationItem
        bookingScreen.state.update { state ->
            val isDeparture = selectStationItem.isDeparture
            val stationItem = selectStationItem.station
            val inputs = state.inputs.map { dataItem ->
                when {
                    dataItem.key == DateType.FROM_STATION && isDeparture ->
                        dataItem.withValue(stationItem.name)
                    dataItem.key == DateType.TO_STATION && !isDeparture ->
                        dataItem.withValue(stationItem.name)
                    else -> dataItem
                }
            }
            // Only the side being picked gets a number here; the other side stays null and falls
            // back below to the selection already held. For example, picking departure station
            // number 5 sets departure to 5 and leaves return unchanged.
            val selectedDepartureStation = if (isDeparture) stationItem.number else null
            val selectedReturnStation = if (!isDeparture) stationItem.number else null
            // canProceed requires every input, not only the two station inputs, to be non-empty;
            // an empty input list counts as complete.
            val searchEnabled = inputs.all { it.value.isNotEmpty() }

                state.copy(
                    inputs = inputs,
                    selectedDepartureStation = selectedDepartureStation ?: bookingScreen.state.value.selectedDepartureStation,
                    selectedReturnStation = selectedReturnStation ?: bookingScreen.state.value.selectedReturnStation,
                    canProceed = searchEnabled
                )

        }
    }
}
