/*
 * Draws a 40dp pill-shaped clickable row that shows either a circled count badge or a filter icon,
 * followed by a label from a string resource. FilterButton picks between badge and icon from count
 * and hands the badge to FilterCountBadge. Taps anywhere in the row, badge included, reach
 * onClick.
 */
package app.purchases.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.extensions.appClickable
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalTypefaces
import ge.tnet.superapp.R

@Composable
fun FilterButton(
    modifier: Modifier = Modifier,
    count: Int = 0,
    onClick: () -> Unit
) {
    val colors = LocalColors.current
    // RoundedCornerShape(70) asks for 70% corners; on a 40dp height the radius is capped at half
    // the height, 20dp, so both ends become full semicircles.
    Row(
        modifier = modifier
            .height(40.dp)
            .clip(RoundedCornerShape(70))
            .background(color = colors.background.primary)
            .appClickable(onClick, true),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Only positive counts show the badge: count 3 shows "3", while 0 or a negative count
        // falls back to the icon.
        if (count > 0) {
            FilterCountBadge(count)
            // The badge has no end padding, so this spacer keeps it apart from the label.
            Box(modifier = Modifier.width(LocalDimensions.current.spacing.medium))
        }else {
            Icon(
                modifier = Modifier.padding(start = LocalDimensions.current.spacing.medium),
                painter = painterResource(R.drawable.ic_filter),
                contentDescription = null,
                tint = colors.content.primary
            )
        }
        Text(
            modifier = Modifier.padding(end = LocalDimensions.current.spacing.small),
            text = stringResource(R.string.purchase_and_payment_history_filter_button),
            style = LocalTypefaces.current.button,
            color = colors.content.primary
        )
    }
}

@Composable
fun FilterCountBadge(count: Int) {
    val colors = LocalColors.current
    // The circle stays 20dp with a 2dp border whatever the count, and the number is centred inside
    // it.
    Box(
        modifier = Modifier
            .padding(start = LocalDimensions.current.spacing.small)
            .size(20.dp)
            .clip(CircleShape)
            .border(2.dp, colors.content.primary, CircleShape)
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = count.toString(),
            style = LocalTypefaces.current.caption,
            color = colors.content.primary
        )
    }
}
