/*
 * Draws one product as a tappable column: the image fills the height the title and price lines
 * leave. A tap does not navigate here. It hands a NavigateAction, built from the product's id and
 * title, to onEvent.
 */
package dashboardui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.navigation.args.ProductDetailsModeNavHelper.productDetailsScreenRoute
import app.navigation.args.ProductDetailsNavigation
import app.theme.sizes.LocalSuperColors
import app.ui.action2.Action
import app.ui.action2.NavigateAction
import app.ui.extensions.defaultPlaceholder
import coil.compose.AsyncImage
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.common.models.product.ProductModel

/**
 * A listing's product card: its first image, title and price (the discounted one when there is
 * one). While [state] is Loading it is a placeholder and takes no taps; a tap sends the product
 * details route to [onEvent].
 */
@Composable
fun ProductCard(
    state: UiState,
    modifier: Modifier = Modifier,
    productModel: ProductModel,
    onEvent: (Action) -> Unit,
) {
    // One flag drives both the placeholder and the disabled click, so a loading card can't open
    // details.
    val loading = state == UiState.Loading
    val price = productModel.price
    // The padding comes first, so the 8dp margin lies outside the placeholder and the tap area.
    Column(
        modifier = modifier
            .padding(8.dp)
            .defaultPlaceholder(loading, RoundedCornerShape(12.dp))
            .clickable(enabled = !loading) {
                onEvent(NavigateAction(ProductDetailsNavigation.productDetailsScreenRoute(productModel.id, productModel.title)))
            },
    ) {
        // When the product has no images, the model is null.
        AsyncImage(
            model = productModel.images.firstOrNull()?.url,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().weight(1f).clip(RoundedCornerShape(12.dp)),
        )
        Text(productModel.title, maxLines = 2, color = LocalSuperColors.current.text.primary)
        // The discounted price wins when it is present. For example, discountedPrice 20, price 25
        // and currency USD show "20 USD".
        Text("${price.discountedPrice ?: price.price.orEmpty()} ${price.currency}", color = LocalSuperColors.current.text.primary)
    }
}
