package outofstock

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The out-of-stock dialog's title: the server's out-of-stock messages, which the checkout options
 * send URI-encoded in the route; empty when the server gave none.
 */
val outOfStockTitleArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}
