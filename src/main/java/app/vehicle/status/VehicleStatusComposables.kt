/*
 * Draws a rounded card of status details, with a header row on top and one divided title/value row
 * below it for each detail item. VehicleStatusList builds the card and hands the state's title and
 * icon to VehicleStatusDetails for the header. It then passes each detail item to
 * VehicleStatusItem. The same enabled flag flows from the list into the header and every row,
 * where it is given to the placeholder modifier on each text and on the icon box. All colours,
 * spacing and type styles come from AppTheme.
 */
package app.vehicle.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import checkout3.CheckoutDetailItemModel
import checkout3.CheckoutDetailsComponentStateModel
import app.ui.components.AppDivider
import ge.tnet.superapp.core.api.model.image.ImageType
import theme.AppTheme
import image.NetworkImage
import app.ui.extensions.placeholder
@Composable
fun VehicleStatusItem(
    modifier: Modifier = Modifier,
    state: CheckoutDetailItemModel,
    enabled: Boolean = false,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The title is cut to one line with an ellipsis, while the value text below sets no
        // maxLines or overflow, so a long value can wrap instead.
        Text(
            text = state.title,
            modifier = Modifier.placeholder(enabled),
            color = AppTheme.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.bodyText3,
        )
        // This weighted spacer takes whatever width the two texts leave, pushing the value to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // The xxLarge start padding keeps a gap between title and value even when the spacer gets
        // no width.
        Text(
            text = state.value,
            modifier = Modifier
                .padding(start = AppTheme.spacing.xxLarge)
                .placeholder(enabled),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.bodyText2,
        )
    }
}

@Composable
fun VehicleStatusList(
    modifier: Modifier = Modifier,
    state: CheckoutDetailsComponentStateModel,
    enabled: Boolean = false,
) {
    // Clip comes before background so the background is drawn inside the rounded corners.
    Column(modifier = modifier
        .clip(RoundedCornerShape(AppTheme.spacing.large))
        .background(AppTheme.colors.background.primary)) {
        VehicleStatusDetails(
            modifier = Modifier.padding(
                start = AppTheme.spacing.extraSmall,
                top = AppTheme.spacing.medium,
                end = AppTheme.spacing.extraSmall,
                bottom = AppTheme.spacing.extraLarge,
            ),
            enabled = enabled,
            title = state.title,
            icon = state.icon,
        )
        // A divider is drawn before every item, so the first item is also set apart from the
        // header; an empty detailItems list shows only the header.
        state.detailItems.forEach { item ->
            AppDivider(modifier = Modifier.padding(horizontal = 36.dp))
            VehicleStatusItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.spacing.small,
                        top = AppTheme.spacing.large,
                        end = AppTheme.spacing.small,
                        bottom = AppTheme.spacing.extraLarge,
                    ),
                state = item,
                enabled = enabled,
            )
        }
    }
}

@Composable
fun VehicleStatusDetails(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    title: String,
    icon: String?,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // When icon is null no box is composed, so the title starts at the row's edge after only
        // its own start padding.
        icon?.let { url ->
            Box(modifier = Modifier
                .size(AppTheme.spacing.extraLarge)
                .placeholder(enabled)) {
                NetworkImage(
                    url = url,
                    size = AppTheme.spacing.extraLarge,
                    imageType = ImageType.SQUARE,
                    contentScale = ContentScale.Crop,
                )
            }
        }
        Text(
            text = title,
            modifier = Modifier
                .padding(start = AppTheme.spacing.extraLarge)
                .placeholder(enabled),
            color = AppTheme.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.bodyText2,
        )
        // The trailing spacer takes the rest of the width so the icon and title stay at the start
        // of the row.
        Spacer(modifier = Modifier.weight(1f))
    }
}
