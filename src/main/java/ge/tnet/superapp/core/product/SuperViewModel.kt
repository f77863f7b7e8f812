/*
 * Base ViewModel that registers itself as an interceptor with the given ActionDispatcher when it
 * is constructed. When cleared, it unregisters under the same id, which is the runtime class's
 * simple name. onAction returns each action unchanged unless a subclass overrides it.
 */
package ge.tnet.superapp.core.product

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import androidx.lifecycle.ViewModel
import timber.log.Timber

open class SuperViewModel(
    val actionDispatcher: ActionDispatcher,
) : ViewModel(), ActionDispatcherInterceptor {

    final override val actionDispatcherInterceptorId: String get() = javaClass.simpleName

    /**
     * This field is declared before the init block, so it already holds true when init reads it
     * through isRegistrationEnabled.
     */
    private val registrationEnabled = true

    open fun isRegistrationEnabled(): Boolean = registrationEnabled

    init {
        if (isRegistrationEnabled()) {
            Timber.v("SuperViewModel.init $actionDispatcher")
            actionDispatcher.register(this)
        }
    }

    override fun onCleared() {
        Timber.v("SuperViewModel.onCleared $actionDispatcher ${actionDispatcherInterceptorId}")
        actionDispatcher.unregister(interceptorId = actionDispatcherInterceptorId)
    }

    override fun onAction(action: Action): Action? {
        return action
    }
}
