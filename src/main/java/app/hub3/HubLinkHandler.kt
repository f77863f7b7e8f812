package app.hub3

import android.net.Uri
import app.navigation.encodeUrlArgument
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import deeplink.DeepLinkHandler2

/**
 * The "webview" deep link: opens the page of the link's "url" parameter in the promotional web
 * view; a link without a url is dropped.
 */
class HubLinkHandler(
    private val navigator: ActionDispatcher
) : DeepLinkHandler2 {

    override fun routeName(): String = "PromotionalWebViewScreen?url={url}"

    override fun handle(link: Uri) {
        val url = link.getQueryParameter("url") ?: return
        navigator.dispatch(NavigateAction("PromotionalWebViewScreen?url=" + url.encodeUrlArgument()))
    }
}
