/*
 * Click handler for a similar product. It builds a product-details route in SIMILAR_PRODUCT mode
 * from the product's id, title and share flag, then dispatches that route as a NavigateAction.
 */
package app.productdetails.ui

import ge.tnet.superapp.core.navigation.models.ProductDetailsScreenModeType
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import app.navigation.args.ProductDetailsNavigation
import app.navigation.args.ProductDetailsModeNavHelper.productDetailsScreenRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction

public class SimilarProductClick(
    private val navigator: ActionDispatcher,
) : (ProductModel) -> Unit {
    override operator fun invoke(product: ProductModel) {
        // A missing flags object or showShareButton value falls back to true, so the share button
        // shows unless a flag says false.
        navigator.dispatch(
            NavigateAction(
                ProductDetailsNavigation.productDetailsScreenRoute(
                    product.id,
                    product.title,
                    product.flags?.showShareButton ?: true,
                    ProductDetailsScreenModeType.SIMILAR_PRODUCT,
                ),
            ),
        )
    }
}
