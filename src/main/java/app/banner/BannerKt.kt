/*
 * Renders a technical-inspection banner from a BannerItem.MelveViaBannerItem, or shows
 * MelveViaError in its place when the item asks for a placeholder. The normal layout is a
 * fixed-height, rounded column with an info row at the top and a remote image at the bottom. The
 * info row holds the inspection date on the left and a notification bell on the right. The
 * composable keeps no state: the caller passes in the data and both click callbacks.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import melvevia.MelveViaError
import banner.model.BannerItem
import theme.AppTheme
import textfield.transform.Border
import app.ui.modifier.sideBorders
import app.ui.extensions.parseColor
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ge.tnet.superapp.R

/**
 * Both callbacks are only attached to clickable modifiers, so toggling notifications and
 * navigating from the banner are left to the caller.
 */
@Composable
fun InspectionBanner(
    modifier: Modifier = Modifier,
    configuration: BannerItem.MelveViaBannerItem,
    onNotificationClick: () -> Unit,
    onBannerClick: () -> Unit,
) {
    // When showPlaceholder is true, none of the date, image or color fields are read, and the
    // passed modifier is not applied to the error view.
    if (configuration.showPlaceholder) {
        MelveViaError()
    } else {
        // Padding comes before clip, so the rounded corners are cut on the inset area.
        // SpaceBetween keeps the info row at the top and the image at the bottom of bannerHeight.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .height(AppTheme.dimens.size.bannerHeight)
                .padding(horizontal = AppTheme.dimens.padding.bannerHorizontal)
                .clip(RoundedCornerShape(AppTheme.dimens.corner.banner)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The background is set before the start padding, so the surface color also fills the
            // padded strip.
            Row(
                modifier = Modifier
                    .height(AppTheme.dimens.size.bannerInfoHeight)
                    .background(AppTheme.colors.surface.banner)
                    .padding(start = AppTheme.dimens.padding.bannerContentStart),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weights 0.7 and 0.3 sum to 1, so the date column takes 70% of the row width
                // left after padding and the bell box takes 30%. The end border draws the divider
                // between them.
                Column(
                    modifier = Modifier
                        .sideBorders(
                            end = Border(
                                AppTheme.dimens.size.dividerWidth,
                                AppTheme.colors.primary.divider,
                            )
                        )
                        .fillMaxHeight()
                        .weight(0.7f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = stringResource(R.string.tech_inspection_date),
                        color = AppTheme.colors.text.primary,
                        style = AppTheme.typography.label,
                    )
                    Row {
                        Icon(
                            painter = painterResource(R.drawable.ic_calendar),
                            contentDescription = null,
                            modifier = Modifier.size(AppTheme.dimens.size.iconSmall),
                            tint = AppTheme.colors.icon.secondary,
                        )
                        // The date string is shown exactly as the configuration holds it, with no
                        // formatting here.
                        Text(
                            text = configuration.date,
                            color = AppTheme.colors.text.primary,
                            style = AppTheme.typography.title,
                        )
                    }
                }
                Box(
                    modifier = Modifier.weight(0.3f),
                    contentAlignment = Alignment.Center,
                ) {
                    // One flag chooses both the icon and its tint. The clickable sits on the small
                    // icon, not the box, so the tap area is iconSmall, and the icon can be tapped
                    // in both states.
                    Icon(
                        painter = if (configuration.isNotificationActive) painterResource(R.drawable.ic_notification)
                        else painterResource(R.drawable.ic_notification_disabled),
                        contentDescription = null,
                        modifier = Modifier
                            .size(AppTheme.dimens.size.iconSmall)
                            .clickable(onClick = onNotificationClick),
                        tint = if (configuration.isNotificationActive) AppTheme.colors.primary.main
                        else AppTheme.colors.neutral.disabled,
                    )
                }
            }
            val context = LocalContext.current
            // A null image url still builds a request. With no fallback set, Coil then shows the
            // error painter.
            val imageRequest = ImageRequest.Builder(context)
                .data(configuration.image?.url).diskCachePolicy(CachePolicy.ENABLED).crossfade(true).build()
            // FillBounds stretches the image to the full width and bannerImageHeight without
            // keeping its aspect ratio.
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.dimens.size.bannerImageHeight)
                    .clickable(onClick = onBannerClick),
                // the optional hex background color is shown while the image loads
                placeholder = configuration.backgroundColor?.parseColor()?.let {
                    // If backgroundColor is missing or cannot be parsed, the placeholder is null
                    // and nothing is drawn while the image loads.
                    ColorPainter(it)
                },
                error = painterResource(AppTheme.images.placeholder.banner),
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}
