/*
 * Keeps the product details screen's navigation defaults in a named companion,
 * ProductDetailsNavConfig, which the route builder uses as its receiver: a shown share button, the
 * ORIGINAL_PRODUCT mode and one deep link whose type and productId placeholders map to same-named
 * arguments.
 */
package app.navigation.args

import androidx.navigation.navDeepLink
import ge.tnet.superapp.core.navigation.models.ProductDetailsScreenModeType

interface ProductDetailsNavigation {

    companion object ProductDetailsNavConfig {
        val showShareButton: Boolean = true
        val defaultMode: ProductDetailsScreenModeType = ProductDetailsScreenModeType.ORIGINAL_PRODUCT

        val deepLinks = listOf(
            navDeepLink {
                uriPattern =
                    "https://products.example/?type={type}&productId={productId}"
            }
        )
    }

}
