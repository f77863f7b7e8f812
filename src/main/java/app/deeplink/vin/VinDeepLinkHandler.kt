package app.deeplink.vin

import app.navigation.encodeUrlArgument
import android.net.Uri
import deeplink.DeepLinkHandler2
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction

/**
 * Opens the VIN input screen with the `vin` query parameter of a deep link.
 */
class VinDeepLinkHandler(
    val navigator: ActionDispatcher,
) : DeepLinkHandler2 {
    override fun routeName(): String? = null

    override fun handle(link: Uri) {
        // A link without a vin parameter still opens the screen, and vinCode is then built from an
        // empty string.
        val vinFromLink = link.getQueryParameter("vin") ?: ""
        navigator.dispatch(
            NavigateAction(
                destination = "VinInputScreen?vinCode=" + vinFromLink.encodeUrlArgument(),
                singleTop = true,
            )
        )
    }
}
