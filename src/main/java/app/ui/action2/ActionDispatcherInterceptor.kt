package app.ui.action2

interface ActionDispatcherInterceptor {
    val actionDispatcherInterceptorId : String
    /**
     * Returns an Action, so an interceptor can either pass the action through or swap it for
     * another; null consumes it.
     */
    fun onAction(action: Action): Action?
}
