package currency.compare.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import filters.actions.FilterAction
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import kotlinx.coroutines.CoroutineScope

/** Shows the comparison dashboard's alert as the app's alert snack bar, under the id [requestId]. */
internal fun AlertSnackBarCoroutine(
    actionDispatcher: ActionDispatcher,
    action: FilterAction.ShowAlertSnackBar,
    requestId: Long,
): suspend CoroutineScope.() -> Unit = {
    actionDispatcher.dispatchSuspend(
        ShowAlertSnackBarAction(
            AlertSnackBarData(
                id = requestId.toString(),
                title = action.title,
                description = action.description,
                icon = action.icon,
                type = action.type,
            )
        )
    )
}
