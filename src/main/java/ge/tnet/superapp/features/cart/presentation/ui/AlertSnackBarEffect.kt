package ge.tnet.superapp.features.cart.presentation.ui

import androidx.compose.ui.graphics.Color
import app.ui.action2.ActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData

/** Shows the cart's alert effect as the app's alert snack bar, drawn in [color]. */
internal suspend fun AlertSnackBarEffect(
    actionHandler: ActionDispatcher,
    action: CartEffect.ShowAlertSnackBar,
    color: Color,
) {
    actionHandler.suspendDispatch(
        ShowAlertSnackBarAction(
            AlertSnackBarData(
                id = System.currentTimeMillis().toString(),
                title = action.title,
                description = action.description,
                icon = action.icon,
                type = action.type,
                backgroundColor = color,
            )
        )
    )
}
