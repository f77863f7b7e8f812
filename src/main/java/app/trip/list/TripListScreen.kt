/*
 * Renders a trip ticket card: a header with a cropped banner image and centred title, then a list
 * of ticket info rows separated by dividers. TripCard stacks TripTitle on top of TripList in a
 * column and passes its modifier only to that outer column. The header clips its top corners and
 * the list clips its bottom corners, so together they read as a single card. Styling mixes
 * AppTheme and SuperTheme values.
 */
package app.trip.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.components.AppDivider
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ticket.TicketInfoItem
import ticket.TicketInfoSection
import theme.AppTheme
import ui.shape.CardShape
import app.theme.sizes.SuperTheme
import app.htmlpreview.ShowHtmlImage
import kotlinx.collections.immutable.ImmutableList

@Composable
fun TripList(items: ImmutableList<TicketInfoItem>) {
    // Two clips are chained, so content is drawn only where both shapes overlap: the rounded
    // bottom corners and the CardShape built with the icon size for its first two values.
    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    bottomEnd = AppTheme.sizes.dimens.spacing,
                    bottomStart = AppTheme.sizes.dimens.spacing,
                ),
            )
            .clip(CardShape(AppTheme.sizes.dimens.iconSize, AppTheme.sizes.dimens.iconSize, 0.dp, 0.dp))
            .background(AppTheme.colors.container.surface)
            .padding(
                start = AppTheme.sizes.dimens.iconSize,
                top = AppTheme.sizes.dimens.iconSize,
                end = AppTheme.sizes.dimens.iconSize,
                bottom = AppTheme.sizes.dimens.spacing,
            ),
    ) {
        // Each item draws through ShowHtmlImage. With n items there are n - 1 dividers; an empty
        // list draws only the padded background.
        items.forEachIndexed { index, item ->
            ShowHtmlImage(item = item)
            // Separator between rows, not after the last one
            if (index != items.lastIndex) {
                AppDivider(
                    Modifier.padding(vertical = SuperTheme.sizes.dimens.spacing),
                )
            }
        }
    }
}

@Composable
fun TripTitle(title: String, imageUrl: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = SuperTheme.sizes.dimens.spacing,
                    topEnd = SuperTheme.sizes.dimens.spacing,
                ),
            )
            .clip(CardShape(0.dp, 0.dp, SuperTheme.sizes.dimens.iconSize, SuperTheme.sizes.dimens.iconSize))
            .background(SuperTheme.colors.background.primary),
    ) {
        // The image has a fixed height of 84 dp and is cropped to fill the full width, so the
        // header height does not depend on the image's proportions. Disk caching is on, and
        // crossfade animates the image in once it loads.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(84.dp),
            contentScale = ContentScale.Crop,
        )

        // In a Box, later children draw on top, so the centred title is laid over the image.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = SuperTheme.colors.container.text,
            style = SuperTheme.typography.bodyTextLarge,
        )
    }
}

@Composable
fun TripCard(modifier: Modifier = Modifier, data: TicketInfoSection) {
    Column(
        modifier = modifier,
    ) {
        // The title is placed first so it sits above the list in the column and gives the card its
        // top edge.
        TripTitle(
            title = data.displayName,
            imageUrl = data.imageUrl,
        )
        TripList(items = data.items)
    }
}
