/*
 * Draws one category entry as a bordered, rounded, full-width row with a 60 dp image on the left
 * and a title plus optional one-line description on the right. The caller passes a
 * CategoryItemConfiguration and a click callback. When isPlaceholder is true, the image and texts
 * get the placeholder modifier and clicks do nothing, so the same layout can be shown without real
 * content. Every size, colour, radius and typography value comes from AppTheme.
 */
package app.category

import theme.AppTheme
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.extensions.clickable
import app.ui.extensions.defaultPlaceholder
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * The caller's modifier is applied first, and the fixed full width, theme height, clip and border
 * are chained after it.
 */
@Composable
fun RenderCategoryItem(
    modifier: Modifier = Modifier,
    data: CategoryItemConfiguration,
    isPlaceholder: Boolean = false,
    onClick: VoidBlock
) {
    // Clip and border use the same medium rounded shape, so the border follows the clipped
    // corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.sizes.categoryItemHeight)
            .clip(RoundedCornerShape(AppTheme.dimensions.radius.medium))
            .border(
                width = AppTheme.dimensions.sizes.borderWidth,
                color = AppTheme.colors.border.primary,
                shape = RoundedCornerShape(AppTheme.dimensions.radius.medium)
            )
            .clickable(onClick = remember(onClick, isPlaceholder) {
                {
                    // Clicks are ignored while the item is only a placeholder
                    if (!isPlaceholder) {
                        onClick()
                    }
                }
            }, enabled = true),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The request turns on disk caching and crossfade. The same placeholder drawable is used
        // both while loading and on error.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data.imageUrl)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(start = AppTheme.dimensions.spacing.medium)
                .clip(RoundedCornerShape(AppTheme.dimensions.radius.small))
                .size(60.dp)
                .defaultPlaceholder(
                    visible = isPlaceholder,
                    shape = RoundedCornerShape(AppTheme.dimensions.radius.small)
                ),
            placeholder = painterResource(AppTheme.drawables.imagePlaceholder),
            error = painterResource(AppTheme.drawables.imagePlaceholder),
            contentScale = ContentScale.Crop,
        )
        // There is no start padding because the row's large spacing already separates the text
        // from the image.
        Column(
            modifier = Modifier.padding(
                top = AppTheme.dimensions.spacing.small,
                end = AppTheme.dimensions.spacing.medium,
                bottom = AppTheme.dimensions.spacing.small
            ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.extraSmall),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .defaultPlaceholder(visible = isPlaceholder, shape = CircleShape),
                text = data.title,
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body
            )
            // When the description is null the whole second line is left out, so the title stands
            // alone. A non-null description is cut to one line with an ellipsis.
            data.description?.let { description ->
                Text(
                    modifier = Modifier
                        .defaultPlaceholder(visible = isPlaceholder, shape = CircleShape),
                    text = description,
                    color = AppTheme.colors.text.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}
