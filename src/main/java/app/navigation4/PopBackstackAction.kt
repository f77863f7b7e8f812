package app.navigation4

import ge.tnet.superapp.components.NavigationActionDispatcherInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2

internal class PopBackstackAction(private val interceptor: NavigationActionDispatcherInterceptor) {
    // Navigation runs on the main thread: the view models dispatch from IO threads.
    fun run(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) { pop() }
    }

    private fun pop() {
        // popBackStack returns false when nothing was popped. The stack size and every entry are
        // then logged.
        if (!interceptor.backStack.popBackStack()) {
            Logger2.forest.setTag("NavigationActionDispatcherInterceptor")
            Logger2.forest.debug("popBackstack failed with backQueue: " + interceptor.backStack.currentBackStack.value.size)

            interceptor.backStack.currentBackStack.value.forEachIndexed { i, entry ->
                Logger2.forest.setTag("NavigationActionDispatcherInterceptor")
                Logger2.forest.debug("popBackstack backQueue: index $i, entry ${entry.destination}")
            }

            // An empty stack is refilled with "Home" so the controller is never left without a
            // destination.
            if (interceptor.backStack.currentBackStack.value.isNullOrEmpty()) {
                interceptor.backStack.navigate("Home")
            }

        } else {
            Logger2.forest.setTag("NavigationActionDispatcherInterceptor")
            Logger2.forest.info("popBackstack succeeded")
        }
    }
}
