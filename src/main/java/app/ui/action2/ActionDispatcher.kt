package app.ui.action2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.isActive
import timber.log.Timber

/**
 * The app's action bus. An action goes first through the added interceptors, in the order they
 * were added; each one may pass it on, swap it for another action, or consume it by returning null.
 * What is left then goes to the registered handlers (view models and managers, keyed by their
 * interceptor id), in registration order, until one of them consumes it. Under one id only the latest
 * registered handler takes actions; the earlier ones of that id wait beneath it (a view model's id is
 * its class's name, so a screen whose class stands twice on the back stack has two).
 */
class ActionDispatcher {

    private val interceptors = CopyOnWriteArrayList<ActionDispatcherInterceptor>()
    private val handlers = LinkedHashMap<String, MutableList<ActionDispatcherInterceptor>>()

    fun dispatch(action: Action) {
        var current: Action = action
        for (interceptor in interceptors) {
            current = interceptor.onAction(current) ?: return
        }
        val registered = synchronized(handlers) { handlers.values.map { it.last() } }
        for (handler in registered) {
            current = handler.onAction(current) ?: return
        }
        Timber.v("ActionDispatcher: $current not consumed")
    }

    operator fun invoke(action: Action) = dispatch(action)

    fun sendAction(action: Action) = dispatch(action)

    fun submit(action: Action) = dispatch(action)

    fun sendEvent(action: Action) = dispatch(action)

    fun onEvent(action: Action) = dispatch(action)

    suspend fun suspendDispatch(action: Action) = dispatch(action)

    suspend fun dispatchSuspend(action: Action) = dispatch(action)

    suspend fun dispatchAsync(action: Action) = dispatch(action)

    /** Adding the same interceptor twice keeps its first place. */
    fun addInterceptor(interceptor: ActionDispatcherInterceptor) {
        interceptors.addIfAbsent(interceptor)
    }

    fun removeInterceptor(interceptor: ActionDispatcherInterceptor) {
        interceptors.remove(interceptor)
    }

    fun removeInterceptor(interceptorId: String) {
        interceptors.removeAll { it.actionDispatcherInterceptorId == interceptorId }
    }

    /** A handler registered under a key already in use takes the key from the previous one (again, if it had it before). */
    fun register(interceptor: ActionDispatcherInterceptor) =
        register(interceptor.actionDispatcherInterceptorId, interceptor)

    fun register(key: String, processor: ActionDispatcherInterceptor) {
        synchronized(handlers) { handlers.getOrPut(key) { mutableListOf() }.apply { remove(processor); add(processor) } }
    }

    /** Registers [interceptor] under its view model's name, as register(key, ...) does. */
    fun getInterceptor(viewModelName: String, interceptor: ActionDispatcherInterceptor) =
        register(viewModelName, interceptor)

    fun putInterceptor(key: String, interceptor: ActionDispatcherInterceptor) = register(key, interceptor)

    /** (Re)registers a view model under its id, as its construction did: a sheet does it each time it is on top again. */
    fun initialize(handler: ActionDispatcherInterceptor) = register(handler)

    /**
     * A view model unregisters by its id when it is cleared (its scope cancelled by then): only the cleared
     * view models of that id go, so an older instance cleared after a newer one registered leaves the newer one.
     */
    fun unregister(interceptorId: String) {
        synchronized(handlers) {
            val under = handlers[interceptorId] ?: return
            val cleared = under.filter { it is ViewModel && !it.viewModelScope.isActive }
            under.removeAll(cleared)
            if (cleared.isEmpty() || under.isEmpty()) handlers.remove(interceptorId)
        }
    }
}
