/*
 * Carries out one navigation request on the interceptor's controller. run moves the work to the
 * main thread. navigate then works out a pop-up target, an inclusive flag and a single-top flag
 * from the request. It then does one of three things: pushes the destination with those options,
 * pops back to an entry that already has that route, or goes to the converted route when auth is
 * required and no token exists. Reselected is dispatched when the top route stays the same or when
 * the stack is popped back to an existing entry.
 */
package app.navigation4

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import app.ui.action2.ActionDispatcher
import app.util.ReportUtils
import ge.tnet.superapp.components.NavigationActionDispatcherInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import routes.toRoute
import app.navigation.actions2.ActionScreenReselected as Reselected
import app.ui.action2.NavigateAction as Request

internal class NavigateAction(
    private val interceptor: NavigationActionDispatcherInterceptor,
    private val request: Request
) {
    // Navigation runs on the main thread: the view models dispatch from IO threads.
    fun run(scope: CoroutineScope) {
        // Main.immediate runs navigate at once when the caller is already on the main thread,
        // instead of queuing it behind other main-thread work.
        scope.launch(Dispatchers.Main.immediate) { navigate() }
    }

    private fun navigate() {
        interceptor.log("before")
        val controller = interceptor.backStack
        val currentRoute =
            controller.currentBackStackEntry?.destination?.route
        try {
            val popUpTo = request.popUpToRoute
            val destination = request.destination

            // Popping up to "Home" clears the whole back stack; top-level routes go on top of "Home"
            var popUpToId = -1
            val popUpToRoute: String?
            val inclusive: Boolean
            val singleTop: Boolean
            // An explicit popUpTo wins and always turns single-top off. A top-level destination
            // with no popUpTo is stacked on "Home" with single-top on. For example, going to a
            // top-level route clears everything above "Home" but keeps "Home" itself.
            if (popUpTo != null) {
                if (popUpTo == "Home") {
                    // Leaving the route null sends the options builder below to the id-based
                    // setPopUpTo, with id 0 and inclusive true.
                    popUpToRoute = null
                    popUpToId = 0
                    inclusive = true
                } else {
                    popUpToRoute = popUpTo
                    inclusive = request.inclusive
                }
                singleTop = false
            } else {
                if (interceptor.topLevelRoutes.contains(destination)) {
                    popUpToRoute = "Home"
                    singleTop = true
                } else {
                    popUpToRoute = null
                    singleTop = false
                }
                inclusive = false
            }

            // When auth is required and getToken(false) returns null, none of the options worked
            // out above are used.
            if (request.requiresAuth && interceptor.navigator.getToken(false) == null) {
                controller.navigate(destination.toRoute())
            } else {
                // An existing entry with exactly the same route string is popped back to rather
                // than pushed again.
                val find: NavBackStackEntry? =
                    controller.currentBackStack.value.find { entry -> entry.destination.route == destination }

                val actionDispatcher: ActionDispatcher = interceptor.actionDispatcher

                if (find == null) {
                    val build: NavOptions = if (popUpToRoute != null) {
                        NavOptions.Builder()
                            .setLaunchSingleTop(singleTop)
                            .setPopUpTo(popUpToRoute, inclusive, request.saveBackStack)
                            .build()
                    } else {
                        NavOptions.Builder()
                            .setLaunchSingleTop(singleTop)
                            .setPopUpTo(popUpToId, inclusive, request.saveBackStack)
                            .build()
                    }

                    controller.navigate(destination, build)

                    Timber.tag("NavigationActionDispatcherInterceptor")
                    Timber.v("navigate to $destination")

                    val currentRouteAfterNavigation =
                        controller.currentBackStackEntry?.destination?.route

                    // If the top route is the same before and after navigating, the tap counts as
                    // a reselection. The empty string stands in when there was no entry.
                    if (currentRoute == currentRouteAfterNavigation) {
                        actionDispatcher.dispatch(Reselected(currentRoute ?: ""))
                    }
                } else {
                    // When the entry is still on the stack, pop back to it non-inclusively so it
                    // becomes the top entry.
                    if (controller.currentBackStack.value.contains(find)) {
                        controller.popBackStack(destination, false)

                        Timber.tag("NavigationActionDispatcherInterceptor")
                        Timber.v("pop back to $destination")

                        actionDispatcher.dispatch(Reselected(destination))
                    } else {
                        val message =
                            "Stuck at navigateTo, current route is " + currentRoute + " and trying to move to " + destination
                        Timber.tag("NavigationActionDispatcherInterceptor")
                        Timber.d(message)
                        ReportUtils.instance().log(Throwable(message))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.tag("NavigationActionDispatcherInterceptor")
            Timber.d("navigate to ${request.destination} failed: ${e.message}")
            ReportUtils.instance().log(e)
        }
        interceptor.log("after")
    }
}
