package app.petrol

import android.net.Uri
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import deeplink.DeepLinkHandler2
import petrol.PetrolAnalyticsTags
import petrol.buildRoute

/**
 * The "petrol" deep link: opens the fuel prices, with the fuel type of the link's "fuel_type"
 * parameter selected when it has one.
 */
class PetrolDeepLinkHandler(
    private val navigator: ActionDispatcher
) : DeepLinkHandler2 {

    override fun routeName(): String =
        "PetrolAnalyticsScreen?isSelectionMode={isSelectionMode},fuelType={fuelType},showBottomBar={showBottomBar},bottomBarType={bottomBarType}"

    override fun handle(link: Uri) {
        val fuelType = link.getQueryParameter("fuel_type") ?: ""
        navigator.dispatch(NavigateAction(PetrolAnalyticsTags.buildRoute(fuelType = fuelType)))
    }
}
