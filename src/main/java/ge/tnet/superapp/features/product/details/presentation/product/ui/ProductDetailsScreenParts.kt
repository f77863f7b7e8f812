package ge.tnet.superapp.features.product.details.presentation.product.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.LocalActionDispatcher
import events.ProductDetailsEvents
import androidx.compose.runtime.Composable
import app.productdetails.ProductDetailsScreenState
import app.productdetails.ui.PromotionBannerLambda
import app.productdetails.ui.PromotionBannerTopLambda
import app.theme.sizes.LocalSuperColors
import app.ui.BackArrowIcon
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction

/** The toolbar's back arrow: leaves the screen through [onBack]. */
@Composable
fun BackButton(onBack: ActionDispatcher) {
    IconButton(onClick = { onBack.dispatch(PopBackStackAction) }) {
        BackArrowIcon(LocalSuperColors.current.text.primary)()
    }
}

/** The product's promotion banner above the cart footer. */
@Composable
fun PromotionBanner(state: ProductDetailsScreenState) = PromotionBannerLambda(state)()

/** The product's promotion banner above the buy button. */
@Composable
fun PromotionBannerTop(state: ProductDetailsScreenState) = PromotionBannerTopLambda(state)()

/**
 * The merchant's first location under the price; a tap opens it on a map (OpenMapClick). Nothing
 * is drawn for a product whose merchant names no location.
 */
@Composable
fun LocationRow(state: ProductDetailsScreenState) {
    val location = state.productsDetails?.merchant?.locations?.firstOrNull() ?: return
    val dispatcher = LocalActionDispatcher.current
    Text(
        text = location.name,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { dispatcher(ProductDetailsEvents.OpenMapClick) }
            .padding(horizontal = LocalSuperSizes.current.spacing.content, vertical = LocalSuperSizes.current.spacing.item),
        color = LocalSuperColors.current.brand.primary,
        style = LocalSuperTypography.current.body,
    )
}
