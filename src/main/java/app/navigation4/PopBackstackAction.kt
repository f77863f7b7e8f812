/*
 * Pops the top back stack entry on the main thread. If the pop fails, it logs the size and every
 * remaining entry, and if the stack is empty it navigates to "Home".
 */
package app.navigation4

import ge.tnet.superapp.components.NavigationActionDispatcherInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PopBackstackAction(private val interceptor: NavigationActionDispatcherInterceptor) {
    // Navigation runs on the main thread: the view models dispatch from IO threads.
    fun run(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) { pop() }
    }

    private fun pop() {
        // popBackStack returns false when nothing was popped; only in that case is the stack
        // dumped.
        if (!interceptor.backStack.popBackStack()) {
            Timber.tag("NavigationActionDispatcherInterceptor")
            Timber.d("popBackstack failed with backQueue: " + interceptor.backStack.currentBackStack.value.size)

            interceptor.backStack.currentBackStack.value.forEachIndexed { i, entry ->
                Timber.tag("NavigationActionDispatcherInterceptor")
                Timber.d("popBackstack backQueue: index $i, entry ${entry.destination}")
            }

            // Only an empty stack leads to "Home" being pushed; if entries remain, the failed pop
            // is just logged.
            if (interceptor.backStack.currentBackStack.value.isNullOrEmpty()) {
                interceptor.backStack.navigate("Home")
            }

        } else {
            Timber.tag("NavigationActionDispatcherInterceptor")
            Timber.i("popBackstack succeeded")
        }
    }
}
