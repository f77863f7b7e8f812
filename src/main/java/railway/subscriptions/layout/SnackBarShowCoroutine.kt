/*
 * Suspending helper that sends a ShowAlertSnackBarAction to the ActionDispatcher, built from the
 * effect's title, icon and type plus a background color chosen by the caller.
 */
package railway.subscriptions.layout

import androidx.compose.ui.graphics.Color
import app.ui.action2.ShowAlertSnackBarAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import subscription.effect.SubscriptionsEffect.ShowSnackBar

private suspend fun SnackBarShowCoroutine(
    queue: ActionDispatcher,
    snackBarData: ShowSnackBar,
    color: Color
) {
    queue.send(
        action = ShowAlertSnackBarAction(
            data = AlertSnackBarData(
                id = System.currentTimeMillis().toString(),
                title = snackBarData.title,
                icon = snackBarData.icon,
                type = snackBarData.type,
                backgroundColor = color
            )
        )
    )
}
