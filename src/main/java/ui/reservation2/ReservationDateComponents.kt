/*
 * Renders a day's reservation bottom sheet: a header built from the day's date fields, a
 * scrollable grid of time chips and a choose button. A chip tap only dispatches an event through
 * the ActionHandlerLocal handler. The chips and the button read the selection back from the
 * selected flags in state.timeSlots, so whatever state comes back from that event decides which
 * time is chosen. The button then sends ReservationEvent.TimeSelectedEvent with that time.
 */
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
import app.reservation.days.ReservationDayItem
import app.reservation.days.ReservationTimeItem
import app.reservation.days.ServiceChip
import app.reservation.events.ReservationEvent
import app.reservation.state.TimePickerScreenState
import app.theme.sizes.SuperTheme
import app.ui.action2.CommandAction
import app.ui.action2.ActionHandlerLocal
import ge.tnet.superapp.R
import io.BottomSheetLayoutComponent
import timeselect.TimeEvent

/**
 * Bottom sheet for one day: an unchecked day item as the header, its time slots under it and the
 * choose button.
 */
@Composable
fun showReservationDateSheet(
    state: TimePickerScreenState
) {
    // The choose button is enabled only when a time of the day is selected. That time goes with the
    // day id in TimeSelectedEvent.
    val selectedTime = state.timeSlots.firstOrNull { it.selected }?.time
    // fullHeight is true, so the sheet opens at full height and not sized to its content.
    BottomSheetLayoutComponent(
        content = {
            ReservationDayItem(
                item = ReservationDayItem("",
                    state.date.fullDate,
                    state.date.num,
                    state.date.numColor,
                    state.date.month,
                    state.date.day,
                    false, emptyList()
                ),
                expanded = false,
                enabled = state.showPlaceholders
            )
            showTimeSlotGrid(state.timeSlots, state.showPlaceholders)
        },
        fullHeight = true,
        primaryButton = CommandAction(
            label = stringResource(R.string.button_choose),
            enabled = !selectedTime.isNullOrEmpty(),
            action = ReservationEvent.TimeSelectedEvent(state.dayId, selectedTime.orEmpty(),
                true)
        )
    )
}

/**
 * Shows each slot in timeSlots as one chip and keeps no selection state of its own.
 */
@Composable
fun showTimeSlotGrid(timeSlots: List<ReservationTimeItem>, showPlaceholder: Boolean) {
    // A chip tap dispatches TimeEvent.TimeClicked with that chip's time through this handler.
    val viewModel = ActionHandlerLocal.current
    // Adaptive fits as many columns of at least 80 dp as the width allows, about (width + spacing)
    // / (80 dp + spacing) rounded down. The fixed 155 dp height makes the grid scroll once the
    // rows no longer fit.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(80.dp),
        modifier = Modifier
            .fillMaxWidth()
            .height(155.dp),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.medium)
    ) {
        items(timeSlots, contentType = { it }) {
            // The chip's maxWidth of 80 dp equals the minimum cell width, so in wider cells the
            // chip does not stretch and leaves spare room.
            ServiceChip(
                item = it,
                selected = showPlaceholder,
                modifier = Modifier.sizeIn(maxWidth = 80.dp),
                onSelect = { time ->
                    viewModel.dispatch(TimeEvent.TimeClicked(time))
                }
            )
        }
    }
}
