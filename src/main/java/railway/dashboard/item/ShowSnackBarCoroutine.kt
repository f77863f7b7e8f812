package railway.dashboard.item

import androidx.compose.ui.graphics.Color
import app.ui.action2.ActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import kotlinx.coroutines.CoroutineScope
import snackbar2.SnackBarEvent
import java.util.UUID

/**
 * The dashboard snack-bar interceptor's coroutine: hands the caught message to the app's snack-bar
 * host (the screen container) as an alert in the screen's colour.
 */
class ShowSnackBarCoroutine(
    private val actionDispatcher: ActionDispatcher,
    private val event: SnackBarEvent.ShowSnackBar,
    private val color: Color,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        actionDispatcher.dispatch(
            ShowAlertSnackBarAction(
                AlertSnackBarData(UUID.randomUUID().toString(), event.title, event.description, event.icon, event.type, backgroundColor = color)
            )
        )
    }
}
