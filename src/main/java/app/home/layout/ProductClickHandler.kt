/*
 * Turns a product tap into navigation. It builds the details route from the product's id and
 * title, then dispatches a NavigateAction with that route through the injected ActionDispatcher.
 */
package app.home.layout

import app.navigation.args.ProductDetailsModeNavHelper.productDetailsScreenRoute
import app.navigation.args.ProductDetailsNavigation
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.features.home.common.models.product.ProductModel

class ProductClickHandler(
    private val viewModel: ActionDispatcher
) : (ProductModel) -> Unit {
    override fun invoke(product: ProductModel) {
        val route = ProductDetailsNavigation.productDetailsScreenRoute(
            productId = product.id,
            productTitle = product.title
        )
        // The handler does not navigate itself; the dispatcher receives the action and decides
        // what happens.
        viewModel.dispatch(
            action = NavigateAction(
                destination = route
            )
        )
    }
}
