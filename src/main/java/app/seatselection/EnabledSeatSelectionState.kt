/*
 * Immutable seat-selection state for one ticket: passenger counts, on/off flags and the price for
 * each choice.
 */
package app.seatselection

data class EnabledSeatSelectionState(
    val ticketId: String,
    val numberOfAdults: Int,
    val numberOfTeenagers: Int,
    val seatSelectionEnabled: Boolean,
    val seatSelectionEnabledPrice: Int,
    val seatSelectionDisabledPrice: Int,
    val chooseSeatsOptionInfo: String,
    val seatSelectionAvailable: Boolean,
)
