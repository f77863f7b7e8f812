/*
 * Declares a non-nullable product-details mode argument typed by
 * ProductDetailsModeNavHelper.navType, falling back to ProductDetailsNavConfig.defaultMode.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

object NavArgWithDefault : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = ProductDetailsModeNavHelper.navType
        nullable = false
        defaultValue = ProductDetailsNavigation.ProductDetailsNavConfig.defaultMode
    }
}
