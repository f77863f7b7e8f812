package app.navigation4

import ge.tnet.superapp.components.NavigationActionDispatcherInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ClearBackStackForRouteAction(
    private val route: String,
    private val interceptor: NavigationActionDispatcherInterceptor
) {
    fun run(scope: CoroutineScope) {
        Timber.d("NavigationActionDispatcherInterceptor.clearBackStackForRoute $route")
        // One pop is launched per matching entry, on the main thread. Each launch pops back to the
        // topmost matching entry left, inclusive.
        interceptor.backStack.currentBackStack.value.forEach { entry ->
            if (entry.destination.route == route) {
                interceptor.coroutineScope.launch(Dispatchers.Main) {
                    interceptor.backStack.popBackStack(route, true)
                }
            }
        }
    }
}
