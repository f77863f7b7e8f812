package app.action

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.LocalActionDispatcher
import features.norreVio.ui.RegisterInterceptorEffect
import java.util.UUID

/**
 * While the calling composable is in the composition, takes every action of type [T] off the
 * screen's action bus (LocalActionDispatcher) and hands it to [onAction]; other actions pass on.
 */
@Composable
inline fun <reified T : Action> addInterceptor(noinline onAction: (T) -> Unit) {
    val dispatcher = LocalActionDispatcher.current
    val handler = rememberUpdatedState(onAction)
    DisposableEffect(dispatcher) {
        val interceptor = object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

            override fun onAction(action: Action): Action? {
                if (action !is T) return action
                handler.value(action)
                return null
            }
        }
        RegisterInterceptorEffect(dispatcher, interceptor)(this)
    }
}
