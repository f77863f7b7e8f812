/*
 * Renders one category entry as a row with a round image and its description text. The row is
 * drawn at full opacity when selected and at half opacity otherwise. The `enabled` flag does two
 * jobs: it turns on the placeholder overlay for the image frame, the image and the text, and it
 * blocks clicks. `remember` keeps the click lambda stable across recompositions until `onClick` or
 * `enabled` changes.
 */
package app.textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.category.CategoryItemConfiguration
import app.theme.sizes.SuperSizes
import app.theme.sizes.SuperTheme
import app.theme.sizes.SuperTypography
import app.ui.extensions.appClickable
import app.ui.extensions.defaultPlaceholder
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * Passing `enabled = true` shows placeholders and suppresses `onClick`. The default of false gives
 * a plain, clickable item. `isSelected` only changes alpha here and never affects whether a click
 * is delivered.
 */
@Composable
public fun ClickableItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    item: CategoryItemConfiguration,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Clicks are ignored while the placeholder is shown.
    val onItemClick = remember(onClick, enabled) {
        { if (!enabled) onClick() }
    }
    // Alpha is applied to the whole row, so an unselected item renders its border, image and text
    // at 0.5f together.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (isSelected) 1.0f else 0.5f)
            .padding(bottom = SuperTheme.sizes.spacing.medium)
            .appClickable(onItemClick, true),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 34.dp box is clipped to a circle before the border is drawn, so the border follows
        // the circle. The placeholder is applied here and again on the inner image, so the frame
        // and the picture are masked together.
        Box(
            modifier = Modifier
                .size(34.dp)
                .clip(CircleShape)
                .border(
                    SuperTheme.sizes.border.thin,
                    SuperTheme.colors.stroke.secondary,
                    CircleShape,
                )
                .defaultPlaceholder(
                    visible = enabled,
                    shape = CircleShape,
                ),
        ) {
            // The same placeholder drawable is used while loading and on failure, so a null or
            // broken URL still shows it. FillBounds stretches the image to fill the circle without
            // keeping its aspect ratio.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.imageUrl)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .defaultPlaceholder(
                        visible = enabled,
                        shape = CircleShape,
                    ),
                placeholder = painterResource(id = SuperTheme.images.common.placeholder),
                error = painterResource(id = SuperTheme.images.common.placeholder),
                contentScale = ContentScale.FillBounds,
            )
        }
        Spacer(modifier = Modifier.width(SuperTheme.sizes.spacing.medium))
        // A null description becomes an empty string, so the row still lays out with the spacer
        // and an empty text.
        Text(
            text = item.description.orEmpty(),
            modifier = Modifier.defaultPlaceholder(
                visible = enabled,
                shape = CircleShape,
            ),
            color = SuperTheme.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            style = SuperTheme.typography.bodyText3,
        )
    }
}
