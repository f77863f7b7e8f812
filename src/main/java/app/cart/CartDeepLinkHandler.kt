/*
 * Handles deep links under the route name Cart by dispatching a NavigateAction to Cart with
 * inclusive set; the link's contents are never read.
 */
package app.cart

import android.net.Uri
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import deeplink.DeepLinkHandler2

class CartDeepLinkHandler(
    private val router: ActionDispatcher
) : DeepLinkHandler2 {

    override fun routeName(): String = "Cart"

    override fun handle(link: Uri) {
        val navigate = NavigateAction("Cart", inclusive = true)
        router.dispatch(navigate)
    }
}
