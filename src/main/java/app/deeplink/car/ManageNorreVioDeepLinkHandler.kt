package app.deeplink.car

import android.net.Uri
import app.navigation.args.ManageNorreVioScreenRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import deeplink.DeepLinkHandler2
import ge.tnet.superapp.core.navigation.models.ModeType

/**
 * The "managecartemplate" deep link: opens the car template form, editing the template of the
 * link's "id" parameter, or creating a new one when the link has no id (as the payments
 * dashboard's and the merchants' entries do).
 */
class ManageNorreVioDeepLinkHandler(
    private val navigator: ActionDispatcher
) : DeepLinkHandler2 {

    override fun routeName(): String = "ManageNorreVioScreen?mode={mode},norreVioId={norreVioId}"

    override fun handle(link: Uri) {
        val id = link.getQueryParameter("id")
        val route = if (id.isNullOrEmpty()) {
            ManageNorreVioScreenRoute.buildRoute(ModeType.CREATE, "")
        } else {
            ManageNorreVioScreenRoute.buildRoute(ModeType.EDIT, id)
        }
        navigator.dispatch(NavigateAction(route))
    }
}
