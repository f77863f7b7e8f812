/*
 * Consumes scroll requests for a lazy list. A PetrolAction.ScrollToPosition is wrapped with the
 * list state in an InterceptorLoadCoroutine and run in the given scope, while every other action
 * passes through unchanged.
 */
package ge.tnet.superapp.features.petrol.analytics.presentation.analytics.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.petrol.actions.PetrolAction
import app.lifecycle2.InterceptorLoadCoroutine
import java.util.UUID

class BodyContentInterceptor(
    private val scope: CoroutineScope,
    private val store: LazyListState,
) : ActionDispatcherInterceptor {

    /**
     * A fresh random id per instance, so two interceptors built with the same arguments still have
     * distinct ids.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? {
        return when (action) {
            is PetrolAction.ScrollToPosition -> {
                InterceptorLoadCoroutine(
                    lazyListState = store,
                    scrollToPosition = action,
                ).let { scope.launch { it(this) } }
                // The scroll runs later in the launched coroutine; this branch returns null at
                // once instead of the action.
                null
            }

            else -> action
        }
    }
}
