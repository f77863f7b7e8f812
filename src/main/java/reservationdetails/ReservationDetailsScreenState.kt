/*
 * Holds the reservation details screen state: the general UI state, whether placeholders are
 * shown, and the list of detail sections. The no-argument constructor gives a loading state whose
 * sections are mock data meant to be drawn as placeholders until real sections replace them.
 */
package reservationdetails

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueDataKeyType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueType

data class ReservationDetailsScreenState(
    val uiState: UiState,
    val showPlaceholders: Boolean,
    val reservationDetails: List<ReservationDetailsStateModel>
) {
    // Initial loading state filled with mock items shown as placeholders
    constructor() : this(
        uiState = UiState.Loading,
        reservationDetails = buildMockReservationDetails(),
        showPlaceholders = true
    )

    companion object {
        // Builds the fake sections for the loading state: 2 sections, each with 3 identical
        // FIRST_NAME input values, so 6 placeholder inputs in all.
        private fun buildMockReservationDetails(): List<ReservationDetailsStateModel> {
            return buildList {
                repeat(2) {
                    add(
                        ReservationDetailsStateModel(
                            id = "",
                            title = "MOCK TITLE",
                            values = buildList {
                                repeat(3) {
                                    // Each mock input is enabled and has no subtype, value or
                                    // error message; only the section title and the label carry
                                    // fixed mock text.
                                    add(
                                        ReservationDetailsValueStateModel.InputReservationDetail(
                                            type = ReservationDetailsValueType.INPUT,
                                            subtype = null,
                                            dataKey = ReservationDetailsValueDataKeyType.FIRST_NAME,
                                            label = "MOCK LABEL",
                                            disabled = false,
                                            value = null,
                                            errorMessage = null
                                        )
                                    )
                                }
                            }
                        )
                    )
                }
            }
        }
    }
}
