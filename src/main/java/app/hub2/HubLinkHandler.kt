/*
 * Handles the deep link route named Hub by dispatching navigation to the Hub destination with
 * inclusive and restoreState set; the link's contents are ignored.
 */
package app.hub2

import android.net.Uri
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import deeplink.DeepLinkHandler2

class HubLinkHandler(
    private val hub: ActionDispatcher
) : DeepLinkHandler2 {
    override fun routeName(): String {
        return "Hub"
    }

    override fun handle(link: Uri) {
        hub.dispatch(
            NavigateAction(
                destination = "Hub",
                inclusive = true,
                restoreState = true
            )
        )
    }
}
