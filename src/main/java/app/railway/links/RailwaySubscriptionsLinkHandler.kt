/*
 * Handles a railway subscriptions deep link. It reads the two station ids and a date, encodes them
 * into RailwaySubscriptionArgs inside the subscriptions route, and dispatches navigation.
 */
package app.railway.links

import android.net.Uri
import app.args.RailwaySubscriptionArgs
import auth.token.TokenHolder
import util.ComposeError
import deeplink.DeepLinkHandler2
import app.pressinteraction.withLoginRedirect
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import railway.dashboard.DashboardNavArgs

class RailwaySubscriptionsLinkHandler(
    private val navigator: ActionDispatcher,
    private val argsMapper: TokenHolder,
) : DeepLinkHandler2 {

    init {
        // Reads the dashboard navigation argument type; the value itself is not used.
        DashboardNavArgs.ARGS_NAV_TYPE
    }

    val route = "RailwayDashboardScreen?args={args}"

    override fun routeName(): String = route

    override fun handle(uri: Uri) {
        // Empty or non-numeric parameters become null.
        val fromStationId =
            uri.getQueryParameter("from_station")?.takeIf { it.isNotEmpty() }?.toIntOrNull()
        val toStationId =
            uri.getQueryParameter("to_station")?.takeIf { it.isNotEmpty() }?.toIntOrNull()
        // The date is passed on as raw text, with no parsing or checking here.
        val date = uri.getQueryParameter("date")

        val route = "RailwaySubscriptionsScreen?args=${ComposeError.encodeArgs(
            RailwaySubscriptionArgs(
                fromStationId,
                toStationId,
                date
            )
        )}"

        // Unlike the dashboard handler, this one requires login whenever no token exists, even
        // when the link has no parameters. The login redirect is built with the dashboard route
        // pattern.
        val tokenPresent = argsMapper.getToken(false) != null

        val action = NavigateAction(
            route.takeIf { tokenPresent } ?: route.withLoginRedirect("RailwayDashboardScreen?args={args}")
        )
        this.navigator.dispatch(action)
    }
}
