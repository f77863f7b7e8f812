/*
 * Holds the product details screen's decoded arguments: the product id, its title, the
 * share-button flag and the display mode.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.ProductDetailsScreenModeType

data class ProductDetailsScreenArgs(
    val productId: String,
    val productTitle: String,
    val displayShareButton: Boolean,
    val mode: ProductDetailsScreenModeType
)
