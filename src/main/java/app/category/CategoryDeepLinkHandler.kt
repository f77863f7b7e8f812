package app.category

import android.net.Uri
import app.navigation.args.FilterDefaults
import app.navigation.args.ProductsScreenRoute
import app.navigation.args.route
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import deeplink.DeepLinkHandler2
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes

/**
 * Opens the product listing of one category from a `?type=category&id=...` link, the way a
 * category card of the categories tab opens it; title and item_ratio are optional (SQUARE).
 * A link without an id is dropped.
 */
class CategoryDeepLinkHandler(
    private val navigator: ActionDispatcher
) : DeepLinkHandler2 {

    override fun routeName(): String = FilterDefaults.FilterDefaultsHolder.route

    override fun handle(link: Uri) {
        val id = link.getQueryParameter("id")?.takeIf { it.isNotEmpty() } ?: return
        val itemRatio = link.getQueryParameter("item_ratio")
        navigator.dispatch(
            NavigateAction(
                ProductsScreenRoute.buildRoute(
                    displayName = link.getQueryParameter("title").orEmpty(),
                    categoryId = id,
                    destination = DashboardDestinationTypes.PRODUCT_CATEGORIES,
                    itemRatio = ImageType.values().firstOrNull { it.name == itemRatio?.uppercase() } ?: ImageType.SQUARE,
                    showSearchBox = false,
                )
            )
        )
    }
}
