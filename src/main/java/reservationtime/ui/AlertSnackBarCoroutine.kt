package reservationtime.ui

import androidx.compose.ui.graphics.Color
import app.reservation.events.ReservationEvent
import app.ui.action2.ActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import app.ui.action2.ActionDispatcherInterceptor
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the time screen's alert as the app's alert snack bar in [color]; the alert icon marks an
 * error, any other icon a success.
 */
fun AlertSnackBarCoroutine(
    actionDispatcher: ActionDispatcher,
    action: ReservationEvent.ShowAlertSnackBarEvent,
    color: Color,
): suspend CoroutineScope.() -> Unit = {
    actionDispatcher.dispatchSuspend(
        ShowAlertSnackBarAction(
            AlertSnackBarData(
                id = System.currentTimeMillis().toString(),
                title = action.alertSnackBarText,
                icon = action.icon,
                type = if (action.icon == R.drawable.ic_alert) AlertSnackBarType.ERROR else AlertSnackBarType.SUCCESS,
                backgroundColor = color,
            )
        )
    )
}

/**
 * Puts the snack bar interceptor on the bus while the time screen shows and takes it off when the
 * screen leaves.
 */
fun AlertSnackBarEffect(
    actionDispatcher: ActionDispatcher,
    interceptor: ActionDispatcherInterceptor,
): androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult = {
    actionDispatcher.addInterceptor(interceptor)
    onDispose { actionDispatcher.removeInterceptor(interceptor) }
}
