package app.ui.action2

import java.util.concurrent.CopyOnWriteArrayList
import logging.Logger2

/**
 * The app's action bus. An action goes first through the added interceptors, in the order they
 * were added; each one may pass it on, swap it for another action, or consume it by returning null.
 * What is left then goes to the registered handlers (view models and managers, keyed by their
 * interceptor id), in registration order, until one of them consumes it.
 */
class ActionDispatcher {

    private val interceptors = CopyOnWriteArrayList<ActionDispatcherInterceptor>()
    private val handlers = LinkedHashMap<String, ActionDispatcherInterceptor>()

    fun dispatch(action: Action) {
        var current: Action = action
        for (interceptor in interceptors) {
            current = interceptor.onAction(current) ?: return
        }
        val registered = synchronized(handlers) { handlers.values.toList() }
        for (handler in registered) {
            current = handler.onAction(current) ?: return
        }
        Logger2.forest.verbose("ActionDispatcher: $current not consumed")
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

    /** A handler registered under a key already in use replaces the previous one. */
    fun register(interceptor: ActionDispatcherInterceptor) =
        register(interceptor.actionDispatcherInterceptorId, interceptor)

    fun register(key: String, processor: ActionDispatcherInterceptor) {
        synchronized(handlers) { handlers[key] = processor }
    }

    /** Registers [interceptor] under its view model's name, as register(key, ...) does. */
    fun getInterceptor(viewModelName: String, interceptor: ActionDispatcherInterceptor) =
        register(viewModelName, interceptor)

    fun putInterceptor(key: String, interceptor: ActionDispatcherInterceptor) = register(key, interceptor)

    /** (Re)registers a view model under its id, as its construction did: a sheet does it each time it is on top again. */
    fun initialize(handler: ActionDispatcherInterceptor) = register(handler)

    fun unregister(interceptorId: String) {
        synchronized(handlers) { handlers.remove(interceptorId) }
    }
}
