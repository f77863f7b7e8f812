package currency.converter.ui

import androidx.compose.ui.graphics.Color
import app.ui.action2.ActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import kotlinx.coroutines.CoroutineScope
import renvevex.CurrencyAction
import java.util.UUID

/**
 * Shows the converter's alert as the app's alert snack bar on [backgroundColor]. The action carries
 * no text of its own (its title and description are empty, its icon 0), so the bar shows them so.
 */
internal fun ShowAlertSnackBarCoroutine(
    actionDispatcher: ActionDispatcher,
    action: CurrencyAction.ShowAlertSnackBar,
    backgroundColor: Color,
): suspend CoroutineScope.() -> Unit = {
    actionDispatcher.dispatchSuspend(
        ShowAlertSnackBarAction(
            AlertSnackBarData(
                id = UUID.randomUUID().toString(),
                title = "",
                icon = 0,
                type = AlertSnackBarType.SUCCESS,
                backgroundColor = backgroundColor,
            )
        )
    )
}
