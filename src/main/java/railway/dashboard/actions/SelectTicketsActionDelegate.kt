/*
 * Handles the ticket selection request from the search section. The requested passenger amount is
 * checked against the available departure and return ticket quantities. If it exceeds either, a
 * not-enough-tickets message is shown; otherwise the section's passengers, stations, dates and
 * disability flag are encoded as RailwaySelvoDorArgs and navigation to that screen is dispatched.
 * Nothing happens when there is no search section.
 */
package railway.dashboard.actions

import app.args.RailwaySelvoDorArgs
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.search.RailwaySearchContract
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction
import kotlinx.coroutines.CoroutineScope
import strings.StringProvider
import util.ComposeError

class SelectTicketsActionDelegate(
    private val actionDispatcher: ActionDispatcher,
    private val stringProvider: StringProvider
) : ScreenEffectHandler<RailwaySearchContract, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: RailwaySearchContract,
        action: Action
    ) {
        action as DashboardAction.NavigateToTickerSelection
        screen.state.value.searchSection?.let { section ->
            if (section.departureTicketsQuantity != null && ((section.selectedAmount ?: 0) > section.departureTicketsQuantity || (section.returnTicketsQuantity != null && (section.selectedAmount ?: 0) > section.returnTicketsQuantity))) {
                // The message is shown with an empty second argument and the type string INFO.
                screen.commands.showDirectLink(
                    stringProvider.getString(R.string.railway_not_enough_tickets_message),
                    "",
                    "INFO"
                )
            } else {
                // Despite the names, from holds the passenger count and isDeparture holds the
                // selected departure station.
                val from = section.selectedAmount
                val departureDate = section.departureDate ?: ""
                val returnDate = section.returnDate
                val stationStates = section.stations
                val isDeparture = stationStates.departure.selected
                val destinationPlace = stationStates.arrival.selected
                val isDisabledPassenger = if (section.isDisabledPassenger) 1 else 0
                // A present return date sets arrivalObjectPresent to 1, a missing station becomes
                // 0, a null departure date becomes an empty string, and isForStationsTable is
                // always 0.
                actionDispatcher.dispatch(
                    NavigateAction(
                        "RailwaySelvoDorScreen?args=" + ComposeError.encodeArgs(
                            RailwaySelvoDorArgs(
                                numberOfAdults = section.adultQuantity,
                                numberOfTeenagers = section.teenagerQuantity,
                                numberOfPassengers = from,
                                arrivalObjectPresent = if (returnDate != null) 1 else 0,
                                returnDate = returnDate,
                                departure = isDeparture?.number ?: 0,
                                arrival = destinationPlace?.number ?: 0,
                                departureDate = departureDate,
                                isForStationsTable = 0,
                                disability = isDisabledPassenger
                            )
                        )
                    )
                )
            }
        }

    }

}
