package browse

import androidx.navigation.NavGraphBuilder
import currency.navigation.registerCurrencyRoutes
import railway.navigation.railwayNavGraph

/** The services browsed from the hub: railway tickets and currency rates. */
fun NavGraphBuilder.browseNavGraph() {
    railwayNavGraph()
    registerCurrencyRoutes()
}
