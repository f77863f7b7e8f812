package app.reservation.days

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Renders the reservation day row found at the given index of [items].
 */
class ReservationItemContent(
    private val items: List<ReservationDayItem>,
    private val expanded: Boolean,
    private val enabled: Boolean,
    private val onDismiss: (String, String) -> Unit,
    private val onClick: (ReservationDayItem) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, item: Int) {
        // The slot action reports this day's id with the slot, the day action the day itself.
        val reservationDay = items.get(item)
        // New action objects bound to this row's item are built on every recomposition.
        ReservationDayRow(
            item = reservationDay,
            expanded = expanded,
            enabled = enabled,
            onSelect = TimeSlotSelectedAction(onDismiss, reservationDay),
            expandClicked = DaySelectedAction(onClick, reservationDay),
        )
    }
}
