package ge.tnet.superapp.features.railway.seat.selection.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import seatselection.SeatSelectionAction
import ge.tnet.superapp.features.railway.subscriptions.codegen.ShowSnackBar

class SnackBarInterceptor(
    val scope: CoroutineScope,
    val actionDispatcher: ActionDispatcher,
    val durationMillis: Long
) :
    ActionDispatcherInterceptor {

    /**
     * A fresh random id for each instance, so several interceptors never share an id.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()


    override fun onAction(action: Action): Action? {
        if (action is SeatSelectionAction.SnackBarParams) {

            // The ShowSnackBar is submitted from a coroutine, so onAction returns before it is
            // dispatched.
            scope.launch {
                val message = action.message
                actionDispatcher.submit(ShowSnackBar(message, durationMillis.toDuration(DurationUnit.MILLISECONDS)))
            }

            // The snack bar request is consumed here
            return null
        }

        // Any other action is passed on unchanged.
        return action
    }
}
