/*
 * Turns a deep link into navigation to the products screen in dashboard mode. The handler answers
 * to the products-screen route. When a link arrives, it reads id, title and item_ratio, builds the
 * screen's route arguments with the search box shown, and dispatches a NavigateAction.
 */
package deeplink

import android.net.Uri
import app.navigation.args.ProductsScreenRoute
import app.navigation.args.route
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import javax.inject.Inject

class DashboardDeepLinkHandler @Inject constructor(
    private val navigator: ActionDispatcher
): DeepLinkHandler2 {

    /**
     * The route is read once when the handler is built, so routeName returns the same string on
     * every call.
     */
    private val productsScreenRoute = ProductsScreenRoute.receiver.route
    override fun routeName(): String {
        return productsScreenRoute
    }
    override fun handle(link: Uri) {
        val id: String? = link.getQueryParameter("id")
        val title: String? = link.getQueryParameter("title")
        val itemRatio: String? = link.getQueryParameter("item_ratio")
        // A link without an id is ignored, and nothing is dispatched.
        if (id != null) {
            // The title defaults to empty and item_ratio to SQUARE. Because the ratio is
            // upper-cased, item_ratio=square works, and an unrecognized value falls back to SQUARE.
            val argsRoute: String = ProductsScreenRoute.buildRoute(
                displayName = title ?: "",
                sectionId = id,
                destination = DashboardDestinationTypes.DASHBOARD,
                itemRatio = ImageType.values().firstOrNull { it.name == itemRatio?.uppercase() } ?: ImageType.SQUARE,
                showSearchBox = true
            )
            navigator.dispatch(NavigateAction(argsRoute))
        }
    }
}
