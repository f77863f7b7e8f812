/*
 * Draws one lazy horizontal row of product cards keyed by product id. Each card is a column with
 * the first product image, a title of up to two lines and the price. One placeholder flag controls
 * both the placeholder look on every part and whether the card accepts taps.
 */
package productsrow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.defaultPlaceholder
import app.ui.image.RemoteImage
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.common.models.product.ProductModel

/**
 * A horizontal row of product cards (image, title, price). A tap hands [onProductClick] the tapped
 * product (the details screen opens it with SimilarProductClick). [showPlaceholders] is passed as
 * the cards' enabled flag, as the home rows take it: while it is false, or while [state] is
 * loading, the cards show placeholders and take no taps. Landscape images (tickets) get wider cards.
 */
@Composable
fun ProductsRow(
    state: UiState,
    imageType: ImageType?,
    products: List<ProductModel>,
    showPlaceholders: Boolean,
    onProductClick: (ProductModel) -> Unit,
) {
    val sizes = LocalSuperSizes.current
    // For example, showPlaceholders = true with state OK gives false, so real content shows and
    // the cards are clickable; showPlaceholders = false gives true whatever the state.
    val placeholder = !showPlaceholders || state == UiState.Loading
    // Landscape images get 244.dp cards, and any other or null image type gets 160.dp. The image's
    // aspect ratio below uses the same check (16:9 or square), so the two must be changed
    // together.
    val cardWidth = if (imageType == ImageType.LANDSCAPE) 244.dp else 160.dp
    // Spacing comes from the theme sizes: small padding under the row and medium gaps between
    // cards.
    LazyRow(
        contentPadding = PaddingValues(bottom = sizes.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(sizes.spacing.medium),
    ) {
        // Compose requires lazy item keys to be unique, so each product id must appear only once
        // in the list.
        items(products, key = { it.id }) { product ->
            Column(
                modifier = Modifier
                    .width(cardWidth)
                    .clickable(enabled = !placeholder) {
                        // This is reached only while placeholder is false, because clickable is
                        // disabled otherwise.
                        onProductClick(product)
                    },
                verticalArrangement = Arrangement.spacedBy(sizes.spacing.extraSmall),
            ) {
                // Only the first image's url is used; an empty image list passes null to
                // RemoteImage.
                RemoteImage(
                    url = product.images.firstOrNull()?.url,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(if (imageType == ImageType.LANDSCAPE) 16f / 9f else 1f)
                        .clip(RoundedCornerShape(sizes.spacing.regular))
                        .defaultPlaceholder(placeholder, RoundedCornerShape(sizes.spacing.regular)),
                )
                // A title longer than two lines is cut off with an ellipsis.
                Text(
                    text = product.title,
                    modifier = Modifier.defaultPlaceholder(placeholder, CircleShape),
                    color = LocalSuperColors.current.text.primary,
                    style = LocalSuperTypography.current.subtitle,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // Price and currency are joined with a space and nulls are skipped: 12.5 and GEL
                // read "12.5 GEL", a null currency leaves only the price, and both null give an
                // empty string.
                Text(
                    text = listOfNotNull(product.price.price, product.price.currency).joinToString(" "),
                    modifier = Modifier.defaultPlaceholder(placeholder, CircleShape),
                    color = LocalSuperColors.current.text.secondary,
                    style = LocalSuperTypography.current.body,
                )
            }
        }
    }
}
