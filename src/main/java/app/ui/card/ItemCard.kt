/*
 * Lays out one history row in three parts: a fixed 48dp image, a weighted middle column that takes
 * the leftover width, and an end column for the amount and status. The same layout draws loading
 * skeletons: with isPlaceholder true, the parts that carry defaultPlaceholder are covered by
 * blocks and the row takes no clicks. Optional fields such as description, quantity and status are
 * simply left out when absent.
 */
package app.ui.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalDimensions
import app.theme.sizes.SuperTheme
import app.ui.extensions.defaultPlaceholder
import app.ui.image.RemoteImage
import ge.tnet.superapp.feature.activity.api.models.orders.OrderStatusColor
import itemconfig.ConfiguredData

/**
 * One order of the purchase and payment history: its image, title, description and quantity, and
 * on the end its amount over its status. A placeholder card shows grey shapes and takes no click.
 */
@Composable
fun ItemCard(item: ConfiguredData, onClick: () -> Unit, isPlaceholder: Boolean) {
    // Theme values are read once here and shared by every child below.
    val colors = SuperTheme.LocalSuperColors.current
    val typography = SuperTheme.LocalSuperTypography.current
    val spacing = LocalDimensions.current.spacing
    // The whole row is one click target; enabled = !isPlaceholder keeps skeleton rows from
    // reacting to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !isPlaceholder, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(spacing.regular),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Size and clip are applied before the placeholder, so the skeleton block is drawn inside
        // the clipped 48dp square.
        RemoteImage(
            url = item.image?.url,
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .defaultPlaceholder(visible = isPlaceholder),
        )
        // weight(1f) makes this column take whatever width the image and the amount column leave,
        // so a long title wraps here instead of pushing the amount aside.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(spacing.extraSmall)) {
            Text(
                text = item.title,
                style = typography.body,
                color = colors.text.primary,
                modifier = Modifier.defaultPlaceholder(visible = isPlaceholder),
            )
            // An empty description is treated like a missing one, so no blank line and no extra
            // spacing are added.
            item.description?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    style = typography.caption,
                    color = colors.text.secondary,
                    modifier = Modifier.defaultPlaceholder(visible = isPlaceholder),
                )
            }
            // A quantity of 3 shows as "x3"; a null quantity shows nothing.
            item.quantity?.let {
                Text(text = "x$it", style = typography.caption, color = colors.text.secondary)
            }
        }
        // This column has no weight, so it is only as wide as its widest text.
        Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(spacing.extraSmall)) {
            Text(
                text = item.amount,
                style = typography.body,
                color = colors.text.primary,
                modifier = Modifier.defaultPlaceholder(visible = isPlaceholder),
            )
            // statusTitle is a string resource id resolved here. Without it, neither the status
            // text nor its colour is shown, even when statusColor is set.
            item.statusTitle?.let {
                Text(
                    text = stringResource(it),
                    style = typography.caption,
                    color = when (item.statusColor) {
                        // SUCCESS and WARNING use fixed colour literals rather than theme colours,
                        // so they do not follow the theme. ERROR uses the theme's error colour,
                        // and a missing colour falls back to secondary text.
                        OrderStatusColor.SUCCESS -> Color(0xFF2E7D32)
                        OrderStatusColor.WARNING -> Color(0xFFF9A825)
                        OrderStatusColor.ERROR -> colors.status.error
                        null -> colors.text.secondary
                    },
                )
            }
        }
    }
}
