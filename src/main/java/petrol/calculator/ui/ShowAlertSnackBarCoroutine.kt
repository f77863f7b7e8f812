/*
 * Dispatches a ShowAlertSnackBarAction built from the given snack bar data and background color.
 */
package petrol.calculator.ui

import androidx.compose.ui.graphics.Color
import app.ui.action2.ShowAlertSnackBarAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import kotlinx.coroutines.CoroutineScope
import snackbar.ShowAlertSnackBar

class ShowAlertSnackBarCoroutine(
    private val sink: ActionDispatcher,
    private val item: ShowAlertSnackBar.Data,
    private val color: Color
) {
    suspend fun invoke(scope: CoroutineScope) {
        // The id is the current time in milliseconds as a string. Title, icon and type are taken
        // from item, and the background is the color given at construction.
        sink.dispatch(
            ShowAlertSnackBarAction(
                data = AlertSnackBarData(
                    id = System.currentTimeMillis().toString(),
                    title = item.title,
                    icon = item.icon,
                    type = item.type,
                    backgroundColor = color
                )
            )
        )
    }
}
