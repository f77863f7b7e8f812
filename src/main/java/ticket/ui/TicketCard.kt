/*
 * Draws one train schedule entry as a rounded, bordered card with a date title and a row holding a
 * ticket icon and ticket text. The selection and disabled flags from TrainScheduleState set the
 * border width, border color, background, text color and whether the card reacts to taps. A tap
 * goes through ActionClickAction, which passes the state's date to the caller's onActionClicked.
 * The ticket icon and its label are colored by resolveTicketTint, where the disabled state
 * overrides the availability color.
 */
package ticket.ui

import theme.AppTheme
import app.theme.sizes.LocalSuperColors
import app.ui.extensions.conditional
import app.ui.extensions.appClickable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import ticket.TicketAvailabilityStatus
import ticket.TrainScheduleState

@Composable
fun TicketCard(
    modifier: Modifier = Modifier,
    state: TrainScheduleState,
    onActionClicked: (String) -> Unit,
) {

    val isDisabled = state.isDisabled
    val isSelected = state.isSelected

    val colors = LocalSuperColors.current

    // Selected cards get a fixed 2 dp outline, and other cards use the theme's thin border width.
    val borderWidth = if (isSelected) 2.dp else AppTheme.sizes.borderWidth.thin
    val cardShape = RoundedCornerShape(AppTheme.sizes.cornerRadius.small)
    val borderColor = if (isSelected) colors.brand.primary.copy(alpha = 0.1F) else colors.background.primary
    // Disabled takes priority over selected, so a card that is both gets the faded border at 30%
    // alpha instead of the brand color.
    val baseColor = if (isDisabled) {
        colors.border.primary.copy(alpha = 0.3F)
    } else if (isSelected) {
        colors.brand.primary
    } else {
        colors.border.primary
    }


    // The clip comes before the border and background so both follow the rounded shape; the value
    // named borderColor is the fill here, a 10% brand tint when the card is selected.
    val view = modifier
        .clip(cardShape)
        .border(borderWidth, baseColor, cardShape)
        .background(borderColor)
        .conditional(!isDisabled) {
            appClickable(
                onClick = ActionClickAction(
                    onActionClicked = onActionClicked,
                    state = state
                ),
                true
            )
        }

    // The date title text is greyed for disabled cards, whether or not they are selected.
    val textColor = if (isDisabled) AppTheme.colors.text.disabled else AppTheme.colors.text.primary

    Box(
        modifier = view,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = AppTheme.sizes.paddingHorizontal,
                vertical = AppTheme.sizes.paddingVertical
            ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.extraSmall)
        ) {
            Text(
                text = state.dateTitle,
                color = textColor,
                style = AppTheme.typography.title,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.extraSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val ticketIcon = painterResource(R.drawable.ic_ticket)
                val tint =
                    resolveTicketTint(isDisabled = isDisabled, status = state.ticketAvailabilityStatus)
                Icon(
                    ticketIcon,
                    contentDescription = null,
                    tint = tint
                )
                // The label uses the same tint as the icon, so both change together with
                // availability.
                Text(
                    text = state.ticketTitle,
                    color = resolveTicketTint(isDisabled, state.ticketAvailabilityStatus),
                    style = AppTheme.typography.title,
                )
            }
        }
    }


}

// Disabled cards use the muted color; otherwise the tint follows ticket availability.
@Composable
fun resolveTicketTint(isDisabled: Boolean, status: TicketAvailabilityStatus): Color {
    return if (isDisabled) {
        LocalSuperColors.current.text.disabled
    } else {
        // This when has no else branch, so each TicketAvailabilityStatus value needs its own color
        // here or the code does not compile.
        when (status) {
            TicketAvailabilityStatus.INFO -> LocalSuperColors.current.success.primary
            TicketAvailabilityStatus.ALERT -> LocalSuperColors.current.error.main
            TicketAvailabilityStatus.WARNING -> LocalSuperColors.current.warning.main
        }
    }
}
