/*
 * Turns a railway dashboard deep link into a navigation action. handle reads the query parameters
 * and parses the numeric ones through parseOptionalInt. It encodes them into RailwayDashboardArgs
 * inside the dashboard route and dispatches that route. The route is wrapped in a login redirect
 * when there is no token and a departure was given.
 */
package app.railway.links

import android.net.Uri
import app.args.RailwayDashboardArgs
import auth.token.TokenHolder
import util.ComposeError
import deeplink.DeepLinkHandler2
import app.pressinteraction.withLoginRedirect
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import railway.dashboard.DashboardNavArgs

class RailwayDashboardLinkHandler(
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
        // An empty or non-numeric query parameter yields null
        // from parseOptionalInt.
        val departure =
            uri.getQueryParameter("departure")?.let { parseOptionalInt(it) }
        val destination =
            uri.getQueryParameter("arrival")?.let { parseOptionalInt(it) }
        val date = uri.getQueryParameter("arrival_date")
        val backdate = uri.getQueryParameter("departure_date")
        val type =
            uri.getQueryParameter("disability")?.let { parseOptionalInt(it) }
        val passengers =
            uri.getQueryParameter("adult_amount")?.let { parseOptionalInt(it) }
        val teenagers =
            uri.getQueryParameter("teenager_amount")?.let { parseOptionalInt(it) }
        val children =
            uri.getQueryParameter("passenger_amount")?.let { parseOptionalInt(it) }

        // The arguments are positional: two true flags, then destination, departure, backdate,
        // date, type, children, passengers and teenagers. Any reordering must match the
        // RailwayDashboardArgs constructor.
        val route = "RailwayDashboardScreen?args=${ComposeError.encodeArgs(
            RailwayDashboardArgs(
                true,
                true,
                destination,
                departure,
                backdate,
                date,
                type,
                children,
                passengers,
                teenagers
            )
        )}"

        val tokenPresent = argsMapper.getToken(false) != null
        // Only departure decides whether the link counts as carrying arguments. A link with just
        // arrival or dates still opens directly.
        val hasArgs = departure != null

        // For example, no token with departure=5 gives a login redirect. No token and no
        // departure, or any present token, navigates directly.
        val action = NavigateAction(
            route.takeIf { tokenPresent || !hasArgs } ?: route.withLoginRedirect(
                "RailwayDashboardScreen?args={args}"
            )
        )
        this.navigator.dispatch(action)
    }

    /** Returns null for an empty value, otherwise parses it as an integer. */
    fun parseOptionalInt(value: String): Int? =
        if (value.isEmpty()) null else value.toIntOrNull()
}
