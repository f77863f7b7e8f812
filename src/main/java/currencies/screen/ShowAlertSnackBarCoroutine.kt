package currencies.screen

import androidx.compose.ui.graphics.Color
import app.ui.action2.ActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.models.CurrenciesEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the currencies screen's alert as the app's alert snack bar on [backgroundColor], keyed by
 * the current time (two alerts raised in the same millisecond get the same id).
 */
internal fun ShowAlertSnackBarCoroutine(
    actionDispatcher: ActionDispatcher,
    action: CurrenciesEvent.ShowAlertSnackBar,
    backgroundColor: Color,
): suspend CoroutineScope.() -> Unit = {
    actionDispatcher.dispatchSuspend(
        ShowAlertSnackBarAction(
            AlertSnackBarData(
                id = System.currentTimeMillis().toString(),
                title = action.message.orEmpty(),
                description = action.supportingText,
                icon = action.image,
                type = action.type,
                backgroundColor = backgroundColor,
            )
        )
    )
}
