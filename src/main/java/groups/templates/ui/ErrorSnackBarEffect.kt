/*
 * Turns an error UI state into one alert snackbar by dispatching a ShowAlertSnackBarAction, so it
 * must only be invoked while uiState is UiState.Error.
 */
package groups.templates.ui

import androidx.compose.ui.graphics.Color
import text.links.containsGeorgian
import app.ui.action2.ShowAlertSnackBarAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState

class ErrorSnackBarEffect(
    private val uiState: UiState,
    private val fallbackMessage: String,
    private val events: ActionDispatcher,
    private val color: Color
) {
    suspend operator fun invoke() {
        // This is an unchecked cast: any other UiState throws ClassCastException here, before
        // anything is dispatched.
        val state = (uiState as UiState.Error)
        // The throwable's own message is kept only when containsGeorgian accepts it; otherwise
        // fallbackMessage is shown.
        val message = state.throwable.message.takeIf { containsGeorgian(it) }
            ?: fallbackMessage
        // The id is the current epoch millis as text, so two calls within one millisecond share an
        // id.
        events.dispatch(
            ShowAlertSnackBarAction(
                data = AlertSnackBarData(
                    id = System.currentTimeMillis().toString(),
                    title = message,
                    icon = R.drawable.ic_alert,
                    type = AlertSnackBarType.ERROR,
                    backgroundColor = color
                )
            )
        )
    }
}
