package ge.tnet.superapp.features.auth.api.auth

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import logging.Logger

open class SocialAuthInterceptor(
    actionDispatcher: ActionDispatcher, private val interceptorId: String
) : ActionDispatcherInterceptor {
    final override val actionDispatcherInterceptorId: String
        get() = interceptorId

    /**
     * Each instance registers itself on construction; onAction passes every action through
     * unchanged.
     */
    init {
        Logger.e("SocialAuthInterceptor.init ${actionDispatcher}")
        actionDispatcher.addInterceptor(this)
    }

    override fun onAction(action: Action): Action? {
        return action
    }
}
