/*
 * Draws one fixed 156 by 136 dp tile with rounded corners, filled with the item's background
 * colour, showing the title at the top-left and, only when the item has an image URL, a network
 * image anchored at the bottom-right.
 */
package app.templates.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.core.api.model.image.ImageType
import image.NetworkImage
import androidx.compose.foundation.layout.height
import subcategory.SubCategoryItemModel
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
@Composable
internal fun TemplatesListItem(
    modifier: Modifier = Modifier,
    item: SubCategoryItemModel,
) {
    // The same small spacing sets both the corner radius and the title inset.
    val sizes = LocalSuperImages.current.spacing
    // Clip comes before background so the fill is cut to the rounded corners; reversing them would
    // paint square corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(sizes.small))
            .size(
                width = 156.dp,
                height = 136.dp
            )
            .background(item.backgroundColor),
    ) {
        // No bottom padding is applied, and the image is declared later, so the image draws on top
        // of any long title.
        Text(
            text = item.title,
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxSize()
                .padding(start = sizes.small, top = sizes.small, end = sizes.small),
            color = item.textColor,
            style = LocalSuperTypography.current.bodyText1,
        )

        // A null URL adds no image box, leaving a text-only tile.
        item.imageUrl?.let { url ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomEnd),
            ) {
                // Only the height is fixed here; FillBounds stretches the picture to whatever
                // width results.
                NetworkImage(
                    url,
                    Modifier.height(LocalSuperImages.current.spacing.spacing_64),
                    contentScale = ContentScale.FillBounds,
                    imageType = ImageType.SQUARE,
                )
            }
        }
    }
}
