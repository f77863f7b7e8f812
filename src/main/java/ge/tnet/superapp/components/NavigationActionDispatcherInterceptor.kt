package ge.tnet.superapp.components

import analytics.AnalyticsReporter
import androidx.navigation.NavHostController
import app.navigation.actions2.DestinationChangedAction
import app.navigation4.ClearBackStackForRouteAction
import app.navigation4.NavigateAction
import app.navigation4.PopBackstackAction
import app.navigation4.PopBackstackToAction
import app.ui.action2.Action
import app.ui.action2.ActionClearBackStackForRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.ActionNavigateBackTo
import app.ui.action2.PopBackStackAction
import auth.token.TokenHolder
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.ui.action2.NavigateAction as Request

/**
 * Carries out the navigation actions of the bus on the app's NavController: navigate, pop, pop
 * back to a route and clear a route's entries. Each is consumed here; every other action passes on.
 * Destination changes are reported to analytics and passed on.
 */
class NavigationActionDispatcherInterceptor(
    val actionDispatcher: ActionDispatcher,
    val backStack: NavHostController,
    val coroutineScope: CoroutineScope,
    private val analyticsReporter: AnalyticsReporter,
    /** Holds the session; a navigation that needs sign-in goes to sign-in first when it is empty. */
    val navigator: TokenHolder,
) : ActionDispatcherInterceptor {

    override val actionDispatcherInterceptorId: String = "NavigationActionDispatcherInterceptor"

    /** The bottom bar's tabs: navigating to one keeps only "Home" beneath it. */
    val topLevelRoutes: List<String> = listOf("Home", "Products", "Hub", "Cart", "Payments")

    fun log(stage: String) {
        Timber.tag("NavigationActionDispatcherInterceptor")
        Timber.v(
            "$stage: " + backStack.currentBackStack.value.joinToString { it.destination.route ?: "" }
        )
    }

    override fun onAction(action: Action): Action? {
        return when (action) {
            is Request -> {
                NavigateAction(this, action).run(coroutineScope)
                null
            }

            is PopBackStackAction -> {
                PopBackstackAction(this).run(coroutineScope)
                null
            }

            is ActionNavigateBackTo -> {
                PopBackstackToAction(this, action.route, action.popUpToRoute, false).run(coroutineScope)
                null
            }

            is ActionClearBackStackForRoute -> {
                ClearBackStackForRouteAction(action.route, this).run(coroutineScope)
                null
            }

            is DestinationChangedAction -> {
                analyticsReporter.trackScreen(action.analyticsScreenName ?: action.route, mapOf("startingPoint" to action.startingPoint))
                action
            }

            else -> action
        }
    }
}
