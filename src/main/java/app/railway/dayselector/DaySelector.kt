/*
 * Draws a two-option pill that switches between today and tomorrow. DaySelector holds no selection
 * of its own: the caller passes the current SwitchState, gets the tapped option through onClick,
 * and must pass the new state back for the highlight to move. Each option takes its colors from
 * toggleColors, which animates background and text over 300 ms. Unselected options use
 * toggleBackground, the same color as the track, so only the selected option stands out.
 */
package app.railway.dayselector

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalIsDark
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimens
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.appClickable
import ge.tnet.superapp.R
import sections.SwitchState

/** Toggle between today and tomorrow. */
@Composable
fun DaySelector(
    modifier: Modifier = Modifier,
    state: SwitchState,
    onClick: (SwitchState) -> Unit,
) {
    // Calling toggleColors for both options on every recomposition keeps each animateColorAsState
    // alive. Switching from TODAY to TOMORROW then fades one option out while the other fades in,
    // and at most one of the two flags is true.
    val todayColors = toggleColors(state == SwitchState.TODAY)
    val tomorrowColors = toggleColors(state == SwitchState.TOMORROW)

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(LocalSuperDimens.current.corners.base))
            .background(toggleBackground())
    ) {
        // The 2 dp padding insets the options inside the clipped track, which leaves a thin rim of
        // track color around the highlighted option.
        Row(modifier = Modifier.padding(2.dp)) {
            DayOption(
                text = stringResource(R.string.today_label_text),
                colors = todayColors,
                onClick = {
                    onClick(SwitchState.TODAY)
                }
            )

            DayOption(
                text = stringResource(R.string.tomorrow_label_text),
                colors = tomorrowColors,
                onClick = { onClick(SwitchState.TOMORROW) }
            )
        }
    }
}

@Composable
fun DayOption(
    text: String,
    colors: ToggleColors,
    onClick: () -> Unit
) {
    // Tapping reports this option even when it is already selected, because DaySelector passes the
    // value through without comparing it to state.
    Box(
        modifier = Modifier
            .appClickable(onClick, true)
            .clip(RoundedCornerShape(LocalSuperDimens.current.spacing.small))
            .background(colors.backgroundColor)
            .padding(
                horizontal = LocalSuperDimens.current.spacing.medium,
                vertical = LocalSuperDimens.current.spacing.small
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = colors.textColor,
            style = LocalSuperTypography.current.body
        )
    }
}

@Composable
fun toggleColors(isSelected: Boolean): ToggleColors {
    val isDark = LocalIsDark.current
    // A selected background is the primary background in dark theme and the secondary accent in
    // light theme.
    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected) {
            if (isDark) LocalSuperColors.current.background.primary
            else LocalSuperColors.current.accent.secondary
        } else toggleBackground(),
        animationSpec = tween(durationMillis = 300),
        label = "backgroundColor"
    )

    val textColor by animateColorAsState(
        targetValue = if (isSelected) {
            LocalSuperColors.current.text.primary
        } else {
            LocalSuperColors.current.text.secondary
        },
        animationSpec = tween(durationMillis = 300),
        label = "textColor"
    )

    return ToggleColors(backgroundColor, textColor)
}

@Composable
fun toggleBackground() =
    if (LocalIsDark.current) LocalSuperColors.current.background.tertiary
    else LocalSuperColors.current.background.surface
