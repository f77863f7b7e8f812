package browse

import androidx.navigation.NavGraphBuilder
import currency.navigation.registerCurrencyRoutes
import zf.CommonUtils

/** The services browsed from the hub: railway tickets and currency rates. */
fun NavGraphBuilder.browseNavGraph() {
    with(CommonUtils) { railwayNavGraph() }
    registerCurrencyRoutes()
}
