/*
 * Describes one schedule entry with its texts, departure and arrival info, per-ticket info, and
 * flags for train info and seat selection.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType

/**
 * Generated equality and copy cover all eleven constructor fields.
 */
data class TransitTicketScheduleStateModel(
    val id: String,
    val trainId: String,
    val trainIdentifier: String,
    val info: String,
    val estimateTime: String,
    val departure: TransitInfoStateModel,
    val arrival: TransitInfoStateModel,
    val ticketsInfo: List<TicketInfoStateModel>,
    val trainInfoAvailable: Boolean,
    val chooseSeatsOptionInfo: String,
    val seatSelectionAvailable: Boolean,
)
