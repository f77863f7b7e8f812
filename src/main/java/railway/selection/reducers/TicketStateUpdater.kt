package railway.selection.reducers

import app.ui.action2.Action
import com.google.android.gms.internal.measurement.d1_2
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.seatselection.EnabledSeatSelectionState
import selection.SelvoDorScreen
import ticket.TicketDirection
import app.railway.ticketmap.DepartureFlagSelector
import app.railway.ticketmap.ReturnFlagSelector
import ticketmap.canOpenSeatSelection
import ticketmap.findDepartureTicket
import ticketmap.findReturnTicket
import ticketmap.findTicketPair
import ticketmap.hasSelectableDepartureTickets
import ticketmap.hasSelectableReturnTickets

/**
 * Handles OpenEnabledSeatSelection. It either opens the seat-selection popup with combined prices,
 * or closes it, stores the ticket id for the active direction and may switch that direction.
 */
internal class TicketStateUpdater : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        // Both casts throw ClassCastException if this handler is wired to another screen or action
        // type.
        screen as SelvoDorScreen
        action as RailwaySelvoDorAction.OpenEnabledSeatSelection

        screen.state.update { current ->
            val hasReturn = current.returnState != null
            val bothDirectionsSelectable =
                current.departureState?.hasSelectableDepartureTickets() == true &&
                    current.returnState?.hasSelectableReturnTickets() == true
            val canOpenWithoutFlag =
                canOpenSeatSelection(current.selectSeat, current.departureState, current.returnState, false)
            val canOpenWithFlag =
                canOpenSeatSelection(current.selectSeat, current.departureState, current.returnState, true)
            // Needs action.value to be true. With that, a one-way trip (no returnState) always
            // qualifies.
            val canEnable = action.value && (
                !hasReturn ||
                    bothDirectionsSelectable ||
                    canOpenWithoutFlag ||
                    canOpenWithFlag
                )

            val selectedTicketId = action.ticketId
            if (canEnable) {
                // Enable seat selection path
                val (departure, returns) = current.findTicketPair(selectedTicketId)
                val selectedTicket =
                    when (current.selectSeat) {
                        TicketDirection.DEPARTURE -> departure
                        TicketDirection.RETURN -> returns
                    }
                // ticket and returnTicket are the two legs whose prices are added below, whichever
                // direction is active.
                val (ticket, returnTicket) = current.findTicketPair(selectedTicketId)

                // Missing passenger counts are treated as 0.
                val adultsCount = current.argsState.numberOfAdults ?: 0
                val teensCount = current.argsState.numberOfTeenagers ?: 0
                // Null means no restriction here, so seat selection stays available unless the
                // ticket or the existing state is explicitly false.
                val seatSelectionAvailable =
                    selectedTicket?.seatSelectionEnabled != false &&
                        current.enabledSeatSelectionState?.isEnabled != false
                // A missing leg adds 0, e.g. departure 10 and no return gives 10; departure 10 and
                // return 15 gives 25.
                val enabledSeatSelectionPrice =
                    (ticket?.seatSelectionEnabledPrice ?: 0) + (returnTicket?.seatSelectionEnabledPrice ?: 0)
                val disabledSeatSelectionPrice =
                    (ticket?.seatSelectionDisabledPrice ?: 0) + (returnTicket?.seatSelectionDisabledPrice ?: 0)

                // Train id of the section holding the selected ticket, departure sections first
                val sectionTrainId =
                    current.departureState?.sections
                        ?.firstOrNull { section -> section.tickets.any { it.id == selectedTicketId } }
                        ?.trainId
                        ?: current.returnState?.sections
                            ?.firstOrNull { section -> section.tickets.any { it.id == selectedTicketId } }
                            ?.trainId
                        ?: ""

                // Uses the same section lookup as the train id. It is false when no section holds
                // the ticket.
                val withDiscount =
                    current.departureState?.sections
                        ?.firstOrNull { section -> section.tickets.any { it.id == selectedTicketId } }
                        ?.isWithBenefits
                        ?: current.returnState?.sections
                            ?.firstOrNull { section -> section.tickets.any { it.id == selectedTicketId } }
                            ?.isWithBenefits
                        ?: false

                current.copy(
                    openSeatSelectionPopup = true,
                    enabledSeatSelectionState = EnabledSeatSelectionState(
                        isEnabled = seatSelectionAvailable,
                        adultsCount = adultsCount,
                        teensCount = teensCount,
                        enabledSeatSelectionPrice = enabledSeatSelectionPrice,
                        disabledSeatSelectionPrice = disabledSeatSelectionPrice,
                        isWithBenefits = withDiscount,
                        ticketId = selectedTicketId,
                        trainId = sectionTrainId
                    )
                )
            } else {
                // Direction fallback and flag updates
                val departureSelected = current.departureState.findDepartureTicket(DepartureFlagSelector) != null
                val returnSelected = current.returnState.findReturnTicket(ReturnFlagSelector) != null

                // Flags are read from the state before this update. From DEPARTURE the direction
                // moves to RETURN only when a return leg exists with no flagged ticket. From
                // RETURN it moves back to DEPARTURE unless a departure ticket is flagged.
                val newDirection =
                    when (current.selectSeat) {
                        TicketDirection.DEPARTURE ->
                            when {
                                current.returnState == null || returnSelected -> current.selectSeat

                                else -> TicketDirection.RETURN
                            }

                        TicketDirection.RETURN ->
                            when {
                                departureSelected -> current.selectSeat

                                else -> TicketDirection.DEPARTURE
                            }
                    }

                // Both legs are updated with the old selectSeat, not newDirection.
                val updatedDeparture =
                    current.departureState?.let { d1_2.w(it, current.selectSeat, selectedTicketId) }
                val updatedReturn =
                    current.returnState?.let { d1_2.x(it, current.selectSeat, selectedTicketId) }

                // An empty ticket id leaves the previously stored id in place.
                val shouldUpdateDeparture =
                    current.selectSeat == TicketDirection.DEPARTURE && selectedTicketId.isNotEmpty()
                val shouldUpdateReturn =
                    current.selectSeat == TicketDirection.RETURN && selectedTicketId.isNotEmpty()

                current.copy(
                    openSeatSelectionPopup = false,
                    selectSeat = newDirection,
                    departureState = updatedDeparture,
                    returnState = updatedReturn,
                    selectedDataState =
                        current.selectedDataState.copy(
                            departureTicketId =
                                if (shouldUpdateDeparture) {
                                    selectedTicketId
                                } else {
                                    current.selectedDataState.departureTicketId
                                },
                            returnTicketId =
                                if (shouldUpdateReturn) {
                                    selectedTicketId
                                } else {
                                    current.selectedDataState.returnTicketId
                                },
                        ),
                    applicationBannerState = UiState.Loading,
                )
            }
        }

        // Launched on both branches, after the state update has been applied.
        coroutineScope.launch { openSeatSelection(screen) }
    }
}
