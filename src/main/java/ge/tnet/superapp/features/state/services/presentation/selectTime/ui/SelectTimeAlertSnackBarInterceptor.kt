/*
 * Intercepts dispatched actions and turns each ShowAlertSnackBarEvent into a launched
 * AlertSnackBarCoroutine, which consumes the event. Every other action passes through unchanged.
 * The coroutine receives the dispatcher, the event and a colour fixed at construction.
 */
package ge.tnet.superapp.features.state.services.presentation.selectTime.ui

import androidx.compose.ui.graphics.Color
import app.reservation.events.ReservationEvent
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reservationtime.ui.AlertSnackBarCoroutine

/**
 * Catches alert snackbar events and shows each one in its own coroutine in coroutineScope, drawn
 * in the screen's snack bar colour.
 */
class SelectTimeAlertSnackBarInterceptor(
    private val coroutineScope: CoroutineScope,
    private val actionDispatcher: ActionDispatcher,
    private val color: Color
) : ActionDispatcherInterceptor {

    /**
     * A random id is drawn for each instance, so every interceptor object carries its own id even
     * when built with equal arguments.
     */
    override val actionDispatcherInterceptorId = UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? {
        return when (action) {
            is ReservationEvent.ShowAlertSnackBarEvent -> {
                coroutineScope.launch(
                    block = AlertSnackBarCoroutine(
                        actionDispatcher = actionDispatcher,
                        action = action,
                        color = color
                    )
                )
                // Returning null stops the event here as soon as the coroutine is launched; launch
                // does not wait for the snackbar to finish.
                return null
            }

            else -> action
        }
    }

}
