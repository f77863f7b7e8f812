/*
 * Consumes snack bar show actions and replays their messages through the action dispatcher
 * instead. For a show action, onAction starts work in the given scope that sends each message in
 * order. Unless the action is single, it then sends a hide action after duration milliseconds.
 */
package ge.tnet.superapp.features.railway.subscriptions.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.snackbar.SnackBarAction

/**
 * Handles snack bar show actions in [scope] instead of passing them on; every other action passes through.
 */
class SnackBarInterceptor(
    private val scope: CoroutineScope,
    private val dispatcher: ActionDispatcher,
    private val duration: Long
) : ActionDispatcherInterceptor {

    /**
     * Generated per instance, so ids differ between interceptors.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? {
        return when (action) {
            is SnackBarAction.ShowSnackBar -> {
                scope.launch {
                    action.messages.asFlow()
                        .onEach { dispatcher.sendAction(it) }
                        .onCompletion { _ ->
                            flow {
                                // This runs once the message flow ends, even by failure. For
                                // example, with three messages, single false and duration 3000,
                                // there are three sends and then HideSnackBar 3 s later.
                                if (!action.single) {
                                    delay(duration)
                                    emit(SnackBarAction.HideSnackBar(action.autoDismiss))
                                }
                            }.onEach { dispatcher.sendAction(action = it) }
                                .collect()
                        }.launchIn(scope)
                }
                // Returns without waiting for the launched sends, which consumes the show action.
                null
            }
            else -> action
        }
    }
}
