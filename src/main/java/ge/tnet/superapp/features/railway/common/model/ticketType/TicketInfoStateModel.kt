/*
 * Immutable description of one ticket option, with prices as plain Ints and a seat-selection flag
 * that comes with separate prices for enabled and disabled selection.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType

data class TicketInfoStateModel(
    val id: String,
    val title: String,
    val price: Int,
    val ticketsAmount: Int,
    val carriageClassId: Int,
    val carriageRankId: Int,
    val state: TicketAvailabilityStatusType,
    val seatSelectionEnabled: Boolean,
    val seatSelectionEnabledPrice: Int,
    val seatSelectionDisabledPrice: Int,
    val scheduleSeatEnabled: Boolean,
    val ticketsAmountTitle: String?,
)
