/*
 * Renders menu entries as a two-row, horizontally scrolling grid inside a rounded card, and draws
 * each entry as a circular icon above a caption. MenuGrid hands each MenuModel to MenuItemContent,
 * passing the image URL, or an empty string when the model has no image. Taps are reported through
 * onMenuClicked with the tapped model. showFade switches the column spacing and adds a gradient
 * overlay at the trailing edge. showTitle is forwarded to loadingPlaceholder on both the icon and
 * the caption.
 */
package app.home.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.clickableItem
import app.ui.extensions.loadingPlaceholder
import app.theme.sizes.SuperTheme
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.features.home.api.models.menu.MenuModel

/**
 * A horizontal grid with two fixed rows fills each column top to bottom, so items 0 and 1 share
 * the first column and items 2 and 3 share the second; the order of items therefore sets the
 * layout.
 */
@Composable
fun MenuGrid(
    modifier: Modifier = Modifier,
    items: List<MenuModel>,
    showTitle: Boolean,
    showFade: Boolean,
    onMenuClicked: (MenuModel) -> Unit
) {
    // The Box stacks the grid and the optional fade overlay in one rounded, coloured container,
    // centring the grid within it.
    Box(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(SuperTheme.sizes.radius.sectionRadius))
            .background(SuperTheme.colors.background.menuGrid),
        contentAlignment = Alignment.Center
    ) {
        // The caller's modifier is applied only to the Box, not to the grid. The two
        // fixed rows share the 240dp height left after vertical padding and row spacing.
        LazyHorizontalGrid(
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp)
                .padding(vertical = SuperTheme.sizes.spacing.medium),
            rows = GridCells.Fixed(2),
            content = {
                items(items = items, contentType = { it }) { item ->
                    val imageUrl: ImageModel? = item.image
                    // Each cell is fixed at spacing_64 wide. A model with a null image is given an
                    // empty URL string instead of null, so MenuItemContent always receives a
                    // non-null String.
                    MenuItemContent(Modifier
                        .width(LocalSuperSizes.current.spacing.spacing_64)
                        .clickableItem({ onMenuClicked(item) }, true),
                        imageUrl = imageUrl?.url ?: "",
                        title = item.title,
                        showTitle = showTitle)
                }
            },
            horizontalArrangement = if (showFade) Arrangement
                .spacedBy(SuperTheme.sizes.spacing.medium) else
                Arrangement.SpaceEvenly,
            verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.medium),
            contentPadding = PaddingValues(horizontal = SuperTheme.sizes.spacing.medium)
        )
        // With showFade, columns pack from the start with medium spacing, so a long list can run
        // past the edge under this overlay; without it, columns spread evenly and no overlay is
        // drawn. The gradient runs from 30 percent opacity at its left to the opaque grid colour
        // at its right.
        if (showFade) {
            // Fades the end of the row into the grid background
            Box(
                Modifier.align(Alignment.CenterEnd)
                    .height(200.dp)
                    .width(SuperTheme.sizes.spacing.spacing_48)
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(
                                SuperTheme.colors.background.menuGrid
                                    .copy(alpha = 0.3f), SuperTheme.colors.background.menuGrid))
                    )
            )
        }
    }
}

/**
 * Draws a 50dp circular icon above a centred caption of at most two lines; the width comes from
 * the modifier the caller passes in.
 */
@Composable
fun MenuItemContent(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    showTitle: Boolean,
) {
    // No remember is used here, so the context is read and a fresh ImageRequest is built on each
    // recomposition from the current URL.
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .apply {
            // Caching enabled for the icon request
            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
        }
        .build()

    // Icon and caption are separated by the small spacing and centred horizontally within the cell
    // width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The same square placeholder is shown while loading and after a failure, cropped and
        // clipped to the circle. With a null contentDescription, the icon carries no accessibility
        // label of its own.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.size(50.dp).clip(CircleShape).loadingPlaceholder(showTitle, CircleShape),
            placeholder = painterResource(LocalSuperImages.current.placeholders.square),
            error = painterResource(LocalSuperImages.current.placeholders.square),
            contentScale = ContentScale.Crop)

        // The caption gets the same loadingPlaceholder call as the icon. The Text is composed
        // whatever showTitle is, because showTitle only reaches loadingPlaceholder.
        Text(
            text = title,
            modifier = Modifier.loadingPlaceholder(showTitle, CircleShape),
            color = LocalSuperColors.current.text.menuTitle,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = LocalSuperTypography.current.caption)
    }
}
