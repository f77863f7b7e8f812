/*
 * Draws horizontally scrolling rows of tappable cards built from GridModel items. gridRow lays the
 * items out in a LazyRow and wraps each one in a ripple-free clickable Box that passes the item
 * back through onItemClicked. gridItem renders a single card as a full-size network image with a
 * text column at its bottom-left. isVisitedIndicator is passed to both the background and the text
 * color lookups, so visited and unvisited items can differ in color.
 */
package app.dashboard2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import image.NetworkImage
import androidx.compose.foundation.background
import app.ui.extensions.noRippleClickable
import app.ui.extensions.parseColor
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.features.home.api.models.grid.GridModel
import ge.tnet.superapp.features.home.api.models.grid.getBackgroundColor
import ge.tnet.superapp.features.home.api.models.grid.getTextColor
import androidx.compose.material.Text

@Composable
fun gridItem(
    item: GridModel,
    isVisitedIndicator: Boolean,
) {
    // The 22dp rounded corners clip both the image and the text overlay, and the card's width and
    // height come from the theme's size tokens.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(22.dp))
            .size(
                LocalSuperSizes.current.sizes.cardWidth,
                LocalSuperSizes.current.components.gridItemHeight
            )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
        ) {
            // When the model gives no background color, this falls back to Color.Unspecified
            // rather than to a theme color. The image is asked for the grid item height as its
            // size.
            NetworkImage(
                item.image.url,
                Modifier.background(item.getBackgroundColor(isVisitedIndicator)?.parseColor() ?: Color.Unspecified),
                contentScale = ContentScale.FillBounds,
                size = LocalSuperSizes.current.components.gridItemHeight,
                imageType = ImageType.SQUARE,
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 22.dp, bottom = 22.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // The description is optional and sits above the title. Both texts use the same color
            // lookup and default to white when the model gives no color.
            item.description?.let {
                Text(
                    text = it,
                    color = item.getTextColor(isVisitedIndicator)?.parseColor() ?: Color.White,
                    style = LocalSuperTypography.current.body

                )
            }
            Text(
                text = item.title,
                color = item.getTextColor(isVisitedIndicator)?.parseColor() ?: Color.White,
                style = LocalSuperTypography.current.title

            )
        }
    }
}

@Composable
fun gridRow(
    modifier: Modifier = Modifier,
    items: List<GridModel>,
    isVisitedIndicator: Boolean,
    onItemClicked: (item: GridModel) -> Unit
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            start = LocalSuperSizes.current.spacing.regular,
            end = LocalSuperSizes.current.spacing.regular
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.itemGap),
    ) {
        // No key is given to items, so each card is identified by its position in the list.
        items(items) { item ->
            Box(modifier = Modifier.noRippleClickable({ onItemClicked(item) }, true)) {
                gridItem(
                    item = item,
                    isVisitedIndicator = isVisitedIndicator
                )
            }
        }
    }
}
