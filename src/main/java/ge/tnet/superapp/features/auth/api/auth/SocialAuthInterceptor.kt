/*
 * Registers itself with the given dispatcher when constructed and passes every action through
 * unchanged. Subclasses may override onAction, but the interceptor id is fixed to the constructor
 * value.
 */
package ge.tnet.superapp.features.auth.api.auth

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import timber.log.Timber

open class SocialAuthInterceptor(
    actionDispatcher: ActionDispatcher, private val interceptorId: String
) : ActionDispatcherInterceptor {
    final override val actionDispatcherInterceptorId: String
        get() = interceptorId

    init {
        Timber.e("SocialAuthInterceptor.init ${actionDispatcher}")
        actionDispatcher.addInterceptor(this)
    }

    override fun onAction(action: Action): Action? {
        return action
    }
}
