/*
 * Builds one dashboard section: a header with an icon, title, subtitle and an optional action
 * button, above a two-row, horizontally scrolling grid of product image cards. DashboardSection
 * fills the slots of SectionHeader and TitledSection, then hands the product list to ProductGrid.
 * ProductGrid makes one cell per index, and ProductItemContent looks up that product and draws
 * ProductItem, a card cropped from the product's first image. Clicks go back out through the
 * callbacks: the action button calls onActionClicked, and a card's click action calls
 * onItemClicked with its product.
 */
package app.dashboard2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import image.NetworkImage
import app.theme.sizes.LocalIsDark
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel

/**
 * model may be null and is passed on unchanged. An empty data list gives a grid with no cells that
 * still takes its fixed height.
 */
@Composable
internal fun DashboardSection(
    modifier: Modifier = Modifier,
    model: DashboardSectionIconModel?,
    title: String,
    subTitle: String,
    showRightAction: Boolean,
    rightActionText: String,
    data: List<ProductModel>,
    onActionClicked: () -> Unit,
    onItemClicked: (ProductModel) -> Unit
) {
    // Read once from the composition local and passed, together with model, to SectionIconContent.
    val isDarkTheme = LocalIsDark.current

    // The caller's modifier reaches only SectionHeader, while the inner parts start from fresh
    // modifiers padded with SuperTheme spacing.
    SectionHeader(
        modifier = modifier,
        headerComponent = {
            TitledSection(
                modifier = Modifier.padding(
                    start = SuperTheme.sizes.spacing.regular,
                    top = SuperTheme.sizes.spacing.large,
                    end = SuperTheme.sizes.spacing.regular,
                    bottom = SuperTheme.sizes.spacing.regular,
                ),
                leadingComponent = { SectionIconContent(model, isDarkTheme) },
                // The right action is only shown when requested
                trailingComponent = if (showRightAction) {
                    {
                        // The button gets a bare Modifier and forwards its click straight to
                        // onActionClicked.
                        ActionButton(
                            modifier = Modifier,
                            text = rightActionText,
                            onClick = onActionClicked,
                        )
                    }
                } else {
                    // null, not an empty lambda, is passed to leave the trailing slot unset.
                    null
                },
                titleComponent = { Text(text = title) },
                subtitleComponent = { Text(text = subTitle) },
            )
        },
        trailingComponent = {
            ProductGrid(
                modifier = Modifier.padding(bottom = SuperTheme.sizes.spacing.regular),
                items = data,
                onItemClicked = onItemClicked,
            )
        },
    )
}

@Composable
fun ProductItem(item: ProductModel) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(SuperTheme.sizes.corners.medium))
            .size(
                width = SuperTheme.sizes.sizes.cardWidth,
                height = SuperTheme.sizes.sizes.cardHeight,
            ),
    ) {
        // Only the first image is shown, and with no images the URL falls back to an empty string
        // rather than null.
        val imageUrl = item.images.firstOrNull()?.url ?: ""
        NetworkImage(
            imageUrl,
            contentScale = ContentScale.Crop,
            size = SuperTheme.sizes.sizes.cardHeight,
            imageType = ImageType.LANDSCAPE,
        )
    }
}

@Composable
fun ProductGrid(
    modifier: Modifier = Modifier,
    items: List<ProductModel>,
    onItemClicked: (ProductModel) -> Unit,
) {
    // The two fixed rows fill column by column, so five products put indices 0 and 1 in the first
    // column, 2 and 3 in the second, and 4 alone in the third. The grid stays 300.dp tall and
    // scrolls sideways.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxWidth()
            .height(300.dp),
        contentPadding = PaddingValues(
            start = SuperTheme.sizes.spacing.regular,
            end = SuperTheme.sizes.spacing.regular,
        ),
        horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.small),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.extraSmall),
    ) {
        // contentType maps each index to the product itself. No key is given, so cells are
        // identified by position.
        items(
            count = items.size,
            contentType = IndexedProductMapper(items, IdentityProductLambda),
        ) { index ->
            ProductItemContent(items, onItemClicked).Content(index)
        }
    }
}
