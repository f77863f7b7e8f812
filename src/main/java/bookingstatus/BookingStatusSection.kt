/*
 * Draws one bordered row for a DisabledPassengerState, with an icon, a title with its description,
 * and a switch. The switch keeps no state of its own. A tap passes the new value to toggle, and
 * the switch only changes on screen when the caller recomposes with an updated isSelected.
 */
package bookingstatus

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.passengers.state.DisabledPassengerState
import ge.tnet.superapp.R
import theme.AppTheme

@Composable
internal fun showBookingStatus(
    modifier: Modifier = Modifier,
    state: DisabledPassengerState,
    toggle: (Boolean) -> Unit,
) {
    // The clip and the border use the same rounded shape, so the outline follows the clipped
    // corners. Padding comes after the border, so it insets the content inside the outline rather
    // than outside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.sizes.rowHeight)
            .clip(RoundedCornerShape(AppTheme.dimens.spacing.large))
            .border(
                AppTheme.dimens.sizes.borderWidth,
                AppTheme.colors.border.secondary,
                RoundedCornerShape(AppTheme.dimens.spacing.large),
            )
            .padding(
                start = AppTheme.dimens.spacing.large,
                top = AppTheme.dimens.spacing.xSmall,
                end = AppTheme.dimens.spacing.medium,
                bottom = AppTheme.dimens.spacing.xSmall,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // the texts beside it carry the meaning.
        Image(
            painter = painterResource(R.drawable.ic_disabled_person),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(AppTheme.dimens.spacing.small))

        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.xxSmall)) {
            Text(
                text = state.title,
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.label
            )
            // The width cap makes long descriptions wrap at 215.dp instead of filling the row,
            // which leaves room for the weighted spacer and the switch.
            Text(
                text = state.description,
                modifier = Modifier.widthIn(max = 215.dp),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.body
            )
        }

        // Pushes the switch to the end of the row
        Spacer(modifier = Modifier.weight(1f))

        // The thumb is white whether the switch is on or off, so only the track colour shows the
        // state: brand when checked, border colour when unchecked. The interaction source is
        // remembered so it survives recomposition.
        Switch(
            checked = state.isSelected,
            onCheckedChange = { toggle(it) },
            thumbContent = BookingComposables.contentLambda,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = AppTheme.colors.brand.primary,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = AppTheme.colors.border.primary,
                uncheckedBorderColor = AppTheme.colors.border.primary,
            ),
            interactionSource = remember { MutableInteractionSource() },
        )
    }
}
