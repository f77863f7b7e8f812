package app.reservation.days

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Renders the reservation day row found at the given index of [items].
 */
class ReservationItemContent(
    private val items: List<ReservationDayItem?>,
    private val expanded: Boolean,
    private val enabled: Boolean,
    private val onDismiss: (ReservationDayItem?, TimeSlot?) -> Unit,
    private val onClick: (ReservationDayItem?) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, item: Int) {
        // Entries may be null; a null entry goes unchanged to the row and to both click actions.
        val reservationDay = items.get(item)
        // New action objects bound to this row's item are built on every recomposition.
        ReservationDayRow(
            item = reservationDay,
            expanded = expanded,
            enabled = enabled,
            onSlotClick = TimeSlotSelectedAction(onDismiss, reservationDay),
            onDayClick = DaySelectedAction(onClick, reservationDay),
        )
    }
}
