package app.deeplink.car

import android.net.Uri
import app.navigation.args.NorreVioDetailsScreenRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import deeplink.DeepLinkHandler2
import ge.tnet.superapp.core.navigation.models.NorreVioModeType

/**
 * The "vehicle_penalty" deep link: opens the details (and fines) of the car template of the
 * link's "id" parameter, titled with its "title"; a link without an id is dropped.
 */
class VehiclePenaltyDeepLinkHandler(
    private val navigator: ActionDispatcher
) : DeepLinkHandler2 {

    override fun routeName(): String =
        "NorreVioDetailsScreen?norreVioName={norreVioName},norreVioId={norreVioId},modeType={modeType}"

    override fun handle(link: Uri) {
        val id = link.getQueryParameter("id") ?: return
        val title = link.getQueryParameter("title") ?: ""
        navigator.dispatch(
            NavigateAction(NorreVioDetailsScreenRoute.buildRoute(title, id, NorreVioModeType.VIEW_FROM_DASHBOARD))
        )
    }
}
