/*
 * Immutable ticket option with price figures, counts and availability state, where selection is
 * changed by producing copies through withSelected.
 */
package ticket

data class TicketInfo(
    val id: String,
    val title: String,
    val price: Int,
    val ticketsAmount: Int,
    val isSelected: Boolean,
    val carriageClassId: Int,
    val carriageRankId: Int,
    val state: TicketAvailabilityStatus,
    val seatSelectionEnabled: Boolean,
    val seatSelectionEnabledPrice: Int,
    val seatSelectionDisabledPrice: Int,
    val scheduleSeatEnabled: Boolean,
    val ticketsAmountTitle: String?
) {
    /**
     * Every other field is copied as is, so callers must keep the returned instance.
     */
    fun withSelected(isSelected: Boolean): TicketInfo {
        return this.copy(
            isSelected = isSelected,
        )
    }
}
