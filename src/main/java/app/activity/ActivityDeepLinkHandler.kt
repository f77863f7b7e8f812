package app.activity

import android.net.Uri
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import deeplink.DeepLinkHandler2
import routes.Routes

/**
 * The "activity" deep link: opens the purchase and payment history, on top of the current screen
 * (without the bottom bar).
 */
class ActivityDeepLinkHandler(
    private val navigator: ActionDispatcher
) : DeepLinkHandler2 {

    override fun routeName(): String = "PurchaseAndPaymentScreen?showBottomBar={showBottomBar}"

    override fun handle(link: Uri) {
        navigator.dispatch(NavigateAction(Routes.NotificationsScreen(showBottomBar = false)))
    }
}
