package publicservices

import app.navigation.encodeUrlArgument
import android.net.Uri
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import deeplink.DeepLinkHandler2

class PublicServicesDeepLink(
    private val eventBus: ActionDispatcher
) : DeepLinkHandler2 {
    override fun getRoute(): String {
        return route
    }

    /**
     * {categoryId} is the argument slot in this route pattern; the navigation below fills that
     * slot after the equals sign.
     */
    private val route: String =
        "QuadaRaScreen?categoryId={categoryId}"

    // Opens the categories screen with an empty category id; the link itself is not read.
    override fun onLinkClicked(link: Uri) {
        eventBus.dispatch(
            NavigateAction(
                "QuadaRaScreen?categoryId=" + "".encodeUrlArgument()
            )
        )
    }
}
