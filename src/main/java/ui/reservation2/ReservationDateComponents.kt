package ui.reservation2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reservation.days.ReservationDayEntity
import app.reservation.days.ReservationDayItem
import app.reservation.days.ReservationTimeItem
import app.reservation.days.ServiceChip
import app.reservation.events.ReservationEvent
import app.reservation.state.TimePickerScreenState
import app.theme.sizes.SuperTheme
import app.ui.action2.CommandAction
import app.ui.action2.ActionHandlerLocal
import com.google.android.gms.internal.measurement.d1_2
import ge.tnet.superapp.R
import io.BottomSheetLayoutComponent
import timeselect.TimeEvent

/**
 * Bottom sheet for one day: an unchecked day item as the header and its time slots as the content.
 */
@Composable
fun showReservationDateSheet(
    state: TimePickerScreenState
) {
    // The choose button is enabled only when d1_2.p(state) gives a non-empty value. That value, or
    // an empty string when null, goes with the day id in TimeSelectedEvent.
    BottomSheetLayoutComponent(
        icon = {
            ReservationDayItem(
                item = ReservationDayEntity("",
                    state.date.fullDate,
                    state.date.num,
                    state.date.numColor,
                    state.date.month,
                    state.date.day,
                    false, emptyList()
                ),
                checked = false,
                showPlaceholder = state.showPlaceholders
            )
        }, content = {
            showTimeSlotGrid(state.timeSlots, state.showPlaceholders)
        },
        isFullContent = true,
        onClick = CommandAction(
            label = stringResource(R.string.button_choose),
            enabled = !d1_2.p(state).isNullOrEmpty(),
            action = ReservationEvent.TimeSelectedEvent(state.dayId, d1_2.p(state).orEmpty(),
                true)
        )
    )
}

/**
 * The fixed 155dp height bounds the lazy grid, so extra rows scroll inside the grid.
 */
@Composable
fun showTimeSlotGrid(timeSlots: List<ReservationTimeItem>, showPlaceholder: Boolean) {
    // A chip tap dispatches TimeEvent.EventFromTimeSlot with that chip's slot id through this
    // handler.
    val viewModel = ActionHandlerLocal.current
    LazyVerticalGrid(
        columns = GridCells.Fixed(80),
        modifier = Modifier
            .fillMaxWidth()
            .height(155.dp),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.k),
        horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.i)
    ) {
        items(timeSlots, contentType = { it }) {
            // Every chip gets the same placeholder flag, and each chip is capped at 80dp wide.
            ServiceChip(
                item = it,
                showPlaceholder = showPlaceholder,
                modifier = Modifier.sizeIn(maxWidth = 80.dp),
                onClick = { slotId ->
                    viewModel.dispatch(TimeEvent.EventFromTimeSlot(slotId))
                }
            )
        }
    }
}
