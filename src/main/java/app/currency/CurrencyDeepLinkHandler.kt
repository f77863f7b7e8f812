package app.currency

import android.net.Uri
import app.currency.navigation.CompareRoutes
import app.currency.navigation.buildRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import deeplink.DeepLinkHandler2

/**
 * The "currency" deep link: opens the currency comparison dashboard, the screen the home feed's
 * currency tile opens. The link's other parameters are not read.
 */
class CurrencyDeepLinkHandler(
    private val navigator: ActionDispatcher
) : DeepLinkHandler2 {

    override fun routeName(): String = "GarbeFenScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}"

    override fun handle(link: Uri) {
        navigator.dispatch(NavigateAction(CompareRoutes.buildRoute()))
    }
}
