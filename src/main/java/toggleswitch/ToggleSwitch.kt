/*
 * Adapts a reservation radio configuration to the shared Switch component, passing its label and
 * its selected and enabled flags and forwarding taps to onSwitch. Colours come from
 * LocalSuperColors, with the thumb and track sharing the neutral secondary colour.
 */
package toggleswitch

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperColors
import components.Switch
import reservation.ReservationDetailsRadioConfiguration as ReservationRadioConfiguration

@Composable
fun ToggleSwitch(
    modifier: Modifier = Modifier,
    state: ReservationRadioConfiguration,
    onSwitch: (Boolean) -> Unit
) {
    Switch(
        modifier = modifier,
        label = state.label,
        isSelected = state.isSelected,
        onSwitch = onSwitch,
        enabled = state.enabled,
        borderColor = LocalSuperColors.current.brand.primary,
        thumbColor = LocalSuperColors.current.neutral.secondary,
        trackColor = LocalSuperColors.current.neutral.secondary,
    )
}
