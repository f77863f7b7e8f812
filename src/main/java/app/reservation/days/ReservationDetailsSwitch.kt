/*
 * Draws a rounded, fixed-height row with a label on the left and a switch on the right, both taken
 * from a ReservationDetailsSwitchConfiguration. The switch is controlled: its position comes only
 * from configuration.switchState, and a tap only calls onStateChanged, so the caller must pass a
 * new configuration for the switch to move. When the enabled parameter is true, placeholders cover
 * the row, the label and the switch, and taps do nothing.
 */
package app.reservation.days

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import interaction.NoRippleInteractionSource
import app.ui.extensions.placeholder
import theme.AppTheme

@Composable
fun ReservationDetailsSwitch(
    modifier: Modifier = Modifier,
    configuration: ReservationDetailsSwitchConfiguration,
    enabled: Boolean = false,
    onStateChanged: () -> Unit
) {
    // Clipping comes before the background so the secondary surface fill gets the medium rounded
    // corners, and the padding after it only insets the content.
    Box(
        modifier = modifier
            .height(60.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius.medium))
            .background(AppTheme.colors.surface.secondary)
            .padding(horizontal = AppTheme.dimens.spacing.horizontal)
            .placeholder(visible = enabled, shape = RoundedCornerShape(AppTheme.dimens.cornerRadius.medium)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = configuration.label,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .placeholder(visible = enabled, shape = CircleShape),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body
        )
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .placeholder(visible = enabled, shape = CircleShape)
        ) {
            // The new checked value given to onCheckedChange is dropped, so the caller learns only
            // that a toggle happened: with switchState false, a tap calls onStateChanged and the
            // switch stays off until a configuration with true arrives.
            Switch(
                checked = configuration.switchState,
                onCheckedChange = {
                    // Toggling is ignored while the placeholder is shown
                    if (enabled.not()) {
                        onStateChanged()
                    }
                },
                thumbContent = {},
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AppTheme.colors.accent.primary,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = AppTheme.colors.surface.primary,
                    uncheckedBorderColor = AppTheme.colors.surface.primary
                ),
                interactionSource = NoRippleInteractionSource()
            )
        }
    }
}
