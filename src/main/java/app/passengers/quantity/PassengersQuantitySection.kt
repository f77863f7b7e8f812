/*
 * Draws one row per entry of state.passengers, then each line of state.info, all in one column
 * spaced by the theme's medium spacing. Each row puts a weighted text column beside a
 * QuantityStepper. The stepper reports only a direction; the row's lambda pairs it with that
 * passenger's type before calling onCountChange, so the caller decides what the count becomes.
 */
package app.passengers.quantity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.counter.ui.QuantityStepper
import app.passengers.state.PassengerType
import app.passengers.state.PassengersQuantityState
import app.state.ChangeDirection
import app.theme.sizes.SuperTheme

/**
 * The passengers screen's counters: one row per passenger type (title, description, discount and its
 * stepper), then the info texts. A step calls [onCountChange] with the row's type and the direction.
 */
@Composable
fun PassengersQuantitySection(
    state: PassengersQuantityState,
    onCountChange: (PassengerType, ChangeDirection) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.medium)) {
        state.passengers.forEach { passenger ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the texts whatever width the stepper leaves, so long titles
                // wrap instead of pushing the stepper aside.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = passenger.title, style = SuperTheme.typography.bodyText1, color = SuperTheme.colors.text.primary)
                    Text(text = passenger.description, style = SuperTheme.typography.bodyText2, color = SuperTheme.colors.text.secondary)
                    // A null discount adds no line, so rows without one are shorter.
                    passenger.discount?.let {
                        Text(text = it, style = SuperTheme.typography.bodyText2, color = SuperTheme.colors.accent.primary)
                    }
                }
                // The stepper's state is the passenger's mechanicalCounterState, passed in from
                // the caller's state object.
                QuantityStepper(state = passenger.mechanicalCounterState, onClick = { onCountChange(passenger.type, it) })
            }
        }
        // Info lines follow all passenger rows; an empty list adds nothing.
        state.info.forEach {
            Text(text = it, style = SuperTheme.typography.bodyText2, color = SuperTheme.colors.text.secondary)
        }
    }
}
