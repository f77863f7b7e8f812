/*
 * Turns a deep link into navigation to the products screen with the PRODUCT_CATEGORIES destination
 * and the search box hidden. It answers to the same products-screen route as the dashboard handler
 * and reads the same three query parameters. It differs only in destination, search-box flag and
 * how the ratio is parsed.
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

class ProductCategoriesDeepLinkHandler @Inject constructor(
    private val navigator: ActionDispatcher
): DeepLinkHandler2 {

    /**
     * This is computed once per instance, so routeName keeps returning this cached string.
     */
    private val productsScreenRoute = ProductsScreenRoute.receiver.route
    override fun routeName(): String {
        return productsScreenRoute
    }

    override fun handle(link: Uri) {
        val id: String? = link.getQueryParameter("id")
        val title: String? = link.getQueryParameter("title")
        val itemRatio: String? = link.getQueryParameter("item_ratio")
        // Without an id nothing is dispatched. Inside, valueOf throws IllegalArgumentException for
        // an unknown name, and runCatching turns that into the SQUARE default.
        if (id != null) {
            // A missing title gives an empty name, and a missing item_ratio gives SQUARE. The
            // ratio is upper-cased, so item_ratio=square maps to SQUARE. An unrecognized value
            // also gives SQUARE.
            val argsRoute: String = ProductsScreenRoute.buildRoute(
                displayName = title ?: "",
                sectionId = id,
                destination = DashboardDestinationTypes.PRODUCT_CATEGORIES,
                itemRatio = runCatching { ImageType.valueOf(itemRatio?.uppercase() ?: "SQUARE") }
                    .getOrDefault(ImageType.SQUARE),
                showSearchBox = false
            )

            navigator.dispatch(NavigateAction(argsRoute))
        }

    }
}
