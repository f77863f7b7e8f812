/*
 * Holds one immutable snapshot of the product details screen. It covers the load state and mode,
 * the product data and images, the quantity control flags, how the cart is shown, the share link
 * and similar products. Being a data class, it is changed by copy and compared field by field.
 */
package app.productdetails

import cartbutton.ProductDisplayCart as CartDisplayType
import ge.tnet.superapp.core.navigation.models.ProductDetailsScreenModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.product.details.presentation.product.models.ProductItemStateModel
import ge.tnet.superapp.features.product.details.presentation.product.models.SimilarProductModel
import ge.tnet.superapp.features.product.details.presentation.product.models.LocationModel

/**
 * productsDetails and location are nullable, while the other values are always present, even if
 * they hold empty strings or lists.
 */
data class ProductDetailsScreenState(
    val uiState: UiState,
    val mode: ProductDetailsScreenModeType,
    val productId: String,
    val productTitle: String,
    val imageUrls: List<String>,
    val productsDetails: ProductItemStateModel?,
    val location: LocationModel?,
    val productQuantity: Int,
    val showErrorAlertSnackBar: Boolean,
    val productQuantityIsLoading: Boolean,
    val productQuantityEnabled: Boolean,
    val displayCart: CartDisplayType,
    val dynamicLink: String,
    val similarProducts: List<SimilarProductModel>,
    val showPlaceHoldersForSimilarProducts: Boolean,
    val displayShareButton: Boolean,
    val isMysteryBox: Boolean,
    val queueItToken: String?,
    val paymentId: String
)
