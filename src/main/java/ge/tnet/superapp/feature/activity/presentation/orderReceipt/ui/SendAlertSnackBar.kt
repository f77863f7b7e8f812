/*
 * Turns a receipt's alert action into a ShowAlertSnackBarAction and suspends while the dispatcher
 * takes it.
 */
package ge.tnet.superapp.feature.activity.presentation.orderReceipt.ui

import androidx.compose.ui.graphics.Color
import app.receipt.ReceiptAction
import app.ui.action2.ActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

/** Shows a receipt alert (a copied text, an error) as the app's alert snack bar in the given colours. */
internal suspend fun sendAlertSnackBar(
    actionDispatcher: ActionDispatcher,
    action: ReceiptAction.ShowAlertSnackBar,
    backgroundColor: Color,
    textColor: Color,
) {
    // The id is the current time in milliseconds, so alerts sent in different milliseconds get
    // different ids; the type is SUCCESS only for the ic_done icon, and any other icon gives
    // ERROR.
    actionDispatcher.dispatchSuspend(
        ShowAlertSnackBarAction(
            AlertSnackBarData(
                id = System.currentTimeMillis().toString(),
                title = action.title,
                icon = action.icon,
                type = if (action.icon == R.drawable.ic_done) AlertSnackBarType.SUCCESS else AlertSnackBarType.ERROR,
                backgroundColor = backgroundColor,
                textColor = textColor,
            )
        )
    )
}
