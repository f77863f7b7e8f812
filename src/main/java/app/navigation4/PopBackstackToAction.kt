/*
 * Pops back to a given route on the main thread. If that route is not on the stack, it logs the
 * remaining entries and navigates to the route instead, popping up to a fallback route or "Home".
 * Errors from that navigation are logged and reported, not thrown.
 */
package app.navigation4

import androidx.navigation.NavOptions
import app.util.ReportUtils
import ge.tnet.superapp.components.NavigationActionDispatcherInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PopBackstackToAction(
    private val interceptor: NavigationActionDispatcherInterceptor,
    private val route: String,
    private val fallbackRoute: String?,
    private val inclusive: Boolean,
) {
    // Navigation runs on the main thread: the view models dispatch from IO threads.
    fun run(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) { popTo() }
    }

    private fun popTo() {
        val controller = interceptor.backStack
        // The inclusive flag applies both to this pop and to the fallback navigation below.
        if (controller.popBackStack(route, inclusive)) {
            Timber.i("NavigationActionDispatcherInterceptor.popBackstackTo succeeded")
        } else {
            Timber.d("NavigationActionDispatcherInterceptor.popBackstackTo failed with backQueue: ${interceptor.backStack.currentBackStack.value.size}")

            interceptor.backStack.currentBackStack.value.forEachIndexed { i, entry ->
                Timber.d("NavigationActionDispatcherInterceptor.popBackstackTo backQueue: index $i, entry ${entry.destination}")
            }

            // A null, empty or whitespace-only fallback becomes "Home" as the pop-up target.
            val dest = if (fallbackRoute.isNullOrBlank()) {
                "Home"
            } else {
                fallbackRoute
            }
            try {
                // This local shadows the route property; only an empty string, not a blank one, is
                // replaced by "Home".
                val route = route.ifEmpty {
                    Timber.tag("NavigationActionDispatcherInterceptor")
                    Timber.d("Fallback empty ActionNavigateBackTo dest to HOME")
                    "Home"
                }

                // Example: route "Cart" is not on the stack, fallback is null and inclusive is
                // false. "Cart" is pushed, and everything above "Home" is popped first, so "Home"
                // stays.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(dest, inclusive)
                    .build()

                controller.navigate(route, navOptions)
                Timber.tag("NavigationActionDispatcherInterceptor")
                Timber.v("navigate succeeded")
            } catch (e: Exception) {
                Timber.tag("NavigationActionDispatcherInterceptor")
                Timber.e(e)
                ReportUtils.instance().log(e)
            }
        }
    }
}
