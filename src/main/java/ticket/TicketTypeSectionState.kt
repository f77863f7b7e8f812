/*
 * Immutable state for one train's ticket-type section, with departure and arrival details and its
 * ticket options.
 */
package ticket

data class TicketTypeSectionState(
    val id: String,
    val trainId: String,
    val trainIdentifier: String,
    val trainInfo: String,
    val estimateTime: String,
    val departure: TransitInfo,
    val arrival: TransitInfo,
    val ticketsInfo: List<TicketInfo>,
    val trainInfoAvailable: Boolean,
    val chooseSeatsOptionInfo: String,
    val seatSelectionAvailable: Boolean
) {
    /**
     * Swaps in the given list, and because copy is shallow, later edits to that ArrayList show in
     * the new state.
     */
    fun withTickets(list: ArrayList<TicketInfo>): TicketTypeSectionState {
        return this.copy(
            ticketsInfo = list
        )
    }
}
