package app.product

import android.net.Uri
import app.navigation.args.ProductDetailsModeNavHelper
import app.navigation.args.ProductDetailsNavigation
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import deeplink.DeepLinkHandler2

/**
 * Opens a product's details from a `?type=product&id=...` link (the share link of a product), with
 * the product's title when the link carries one. A link without an id is dropped.
 */
class ProductDeepLinkHandler(
    private val navigator: ActionDispatcher
) : DeepLinkHandler2 {

    override fun routeName(): String =
        "ProductDetailsScreen?productId={productId},productTitle={productTitle},displayShareButton={displayShareButton},mode={mode}"

    override fun handle(link: Uri) {
        val id = link.getQueryParameter("id")?.takeIf { it.isNotEmpty() } ?: return
        val route = with(ProductDetailsModeNavHelper) {
            ProductDetailsNavigation.ProductDetailsNavConfig.productDetailsScreenRoute(
                productId = id,
                productTitle = link.getQueryParameter("title").orEmpty(),
            )
        }
        navigator.dispatch(NavigateAction(route))
    }
}
