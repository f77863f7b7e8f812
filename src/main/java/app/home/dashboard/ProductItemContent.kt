package app.home.dashboard

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard2.imageCard
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.withProductsAndBanners.WithProductsAndBannersModel
import app.theme.sizes.LocalSuperSizes

/**
 * One card of the product carousel. The image type of every card comes from the item
 * picked by `firstOrNull`, portrait when it has none.
 */
@Composable
fun ProductItemContent(
    items: List<WithProductsAndBannersModel>,
    state: UiState,
    onItemClicked: (WithProductsAndBannersModel) -> Unit,
    index: Int,
) {
    // The index must be within items, and the row only supplies indices below items.size.
    val item = items[index]
    // An item without an image gets an empty URL. The image type is taken from items.firstOrNull(),
    // not from this item, so every card shares it.
    imageCard(
        modifier = Modifier.size(
            width = LocalSuperSizes.current.sizes.cardWidth,
            height = LocalSuperSizes.current.sizes.cardHeight,
        ),
        state = state,
        image = item.image?.url ?: "",
        imageType = items.firstOrNull()?.image?.size?.type ?: ImageType.PORTRAIT,
        enabled = true,
        clicked = ItemClickAction(onItemClicked, item),
    )
}
