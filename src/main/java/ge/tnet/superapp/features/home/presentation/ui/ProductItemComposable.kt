/*
 * Renders one product card inside a lazy list item. The instance holds the section model, the UI
 * state and an action dispatcher. invoke, called with an item index, reads that entry of the
 * section's products as a ProductModel and picks the card's image and image type. On click it
 * dispatches a NavigateAction to the product details route built from the product's id and title.
 */
package ge.tnet.superapp.features.home.presentation.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard2.imageCard
import ge.tnet.superapp.core.api.model.image.ImageGalleryType
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import app.navigation.args.ProductDetailsModeNavHelper.productDetailsScreenRoute
import app.navigation.args.ProductDetailsNavigation
import app.theme.sizes.LocalSuperImages
class ProductItemComposable(
    private val model: DashboardSectionStateModel,
    private val uiState: UiState,
    private val viewModel: ActionDispatcher,
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * Draws the product card at [index] of [DashboardSectionStateModel.products]; a click opens its details.
     */
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // Precondition: the entry at index is a ProductModel and index is within products; the
        // cast is not checked at compile time.
        val product = model.products[index] as ProductModel
        // Example: images [gallery A, cover B] give B's url, images with no cover give A's, and an
        // empty list gives an empty string. imageType always comes from the first image and falls
        // back to PORTRAIT.
        imageCard(
            modifier = Modifier.size(
                width = LocalSuperImages.current.sizes.cardWidth,
                height = LocalSuperImages.current.sizes.cardHeight
            ),
            state = uiState,
            // Cover image first, otherwise the first image
            image = product.images.firstOrNull {
                it.galleryType == ImageGalleryType.COVER
            }?.url
                ?: product.images.firstOrNull()?.url
                ?: "",
            imageType = product.images.firstOrNull()?.size?.type ?: ImageType.PORTRAIT,
            enabled = model.enriched,
            clicked = {
                viewModel.dispatch(
                    NavigateAction(
                        ProductDetailsNavigation.productDetailsScreenRoute(
                            productId = product.id,
                            productTitle = product.title
                        )
                    )
                )
            }
        )
    }
}
