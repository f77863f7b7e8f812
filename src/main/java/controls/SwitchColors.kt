package controls

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A switch's colours in the order the settings rows give them: thumb, track and track alpha when on, then when off. */
@Composable
fun switchColors(
    checkedThumbColor: Color,
    checkedTrackColor: Color,
    checkedTrackAlpha: Float,
    uncheckedThumbColor: Color,
    uncheckedTrackColor: Color,
    uncheckedTrackAlpha: Float,
): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = checkedThumbColor,
    checkedTrackColor = checkedTrackColor,
    checkedTrackAlpha = checkedTrackAlpha,
    uncheckedThumbColor = uncheckedThumbColor,
    uncheckedTrackColor = uncheckedTrackColor,
    uncheckedTrackAlpha = uncheckedTrackAlpha,
)
