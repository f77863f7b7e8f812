/*
 * Renders one railway subscription as a bordered row of fixed height. The row holds an icon tile,
 * a column with the direction and date (plus an availability label when available), and a trailing
 * delete icon. The row responds to taps only when state.isAvailable is true, and then it calls
 * select. The delete icon calls unsubscribe whether or not the item is available. Both click
 * handlers are remembered against their callback instance.
 */
package ui.railway

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import app.ui.border
import app.ui.extensions.clickable
import app.ui.extensions.conditional
import ge.tnet.superapp.R
import subscription.state.SubscriptionItemState
import theme.AppTheme

/**
 * The caller owns the state and both callbacks; this function keeps nothing besides the remembered
 * click handlers.
 */
@Composable
fun drawSubscriptionItem(
    modifier: Modifier = Modifier,
    state: SubscriptionItemState,
    select: () -> Unit,
    unsubscribe: () -> Unit
) {
    val shape = RoundedCornerShape(AppTheme.dimens.spacing.medium)
    // Clip and border use the same shape, so the outline follows the rounded corners. Padding
    // comes last, so it insets the content inside the border, with a smaller end inset beside the
    // delete icon.
    val mainModifier = modifier
        .fillMaxWidth()
        .height(AppTheme.dimens.sizes.itemHeight)
        .clip(shape = shape)
        .border(
            width = AppTheme.dimens.sizes.borderWidth,
            color = AppTheme.colors.border.main,
            shape = shape
        )
        .padding(
            start = AppTheme.dimens.spacing.medium,
            top = AppTheme.dimens.spacing.medium,
            end = AppTheme.dimens.spacing.small,
            bottom = AppTheme.dimens.spacing.medium
        )

    // Only available subscriptions can be selected
    val stateAccordingToAvailability = mainModifier.conditional(state.isAvailable) {
        // Keyed on select: while the same lambda instance is passed in, recomposition reuses this
        // wrapper; a new instance creates a new InvokeAction.
        val onSelect = remember(select) { InvokeAction(select) }
        clickable(onSelect, true)
    }
    Row(
        modifier = stateAccordingToAvailability,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(AppTheme.dimens.spacing.large)
                .clip(RoundedCornerShape(AppTheme.dimens.corners.small))
                .background(AppTheme.colors.surface.secondary),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_railway_notification),
                contentDescription = null,
                tint = AppTheme.colors.icon.primary
            )
        }

        Spacer(modifier = Modifier.width(AppTheme.dimens.spacing.medium))

        // Takes at most 80% of the width the row still has for it, leaving room for the delete
        // icon; if 300dp remain, it is at most 240dp wide.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
        ) {
            // The departure label, a space, then the direction in bold; with maxLines = 1 and
            // ellipsis, a long direction is cut at the end of the line.
            val itemString = buildAnnotatedString {
                append(stringResource(R.string.departure))
                append(" ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(state.direction)
                }
            }
            Text(
                text = itemString,
                color = AppTheme.colors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body,
            )
            Text(
                text = state.date,
                style = AppTheme.typography.caption,
                color = AppTheme.colors.text.secondary
            )

            // Shown under the same condition that makes the row clickable.
            if (state.isAvailable)
                Text(
                    text = stringResource(R.string.railway_subscriptions_is_available),
                    modifier = Modifier.padding(top = AppTheme.dimens.spacing.extraSmall),
                    color = AppTheme.colors.accent.main,
                    style = AppTheme.typography.body
                )
        }
        // The weighted spacer takes the space left over by the other children, which pushes the
        // delete icon to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Remembered per unsubscribe instance like onSelect, but as a plain lambda; deleting works
        // even when the row itself cannot be selected.
        val onUnsubscribe = remember(unsubscribe) { { unsubscribe() } }
        Icon(
            painter = painterResource(R.drawable.ic_delete),
            contentDescription = null,
            modifier = Modifier.clickable(onUnsubscribe, true),
            tint = AppTheme.colors.destructive.tint
        )
    }
}
