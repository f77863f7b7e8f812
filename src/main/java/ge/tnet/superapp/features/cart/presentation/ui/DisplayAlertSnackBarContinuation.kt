package ge.tnet.superapp.features.cart.presentation.ui

import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import kotlinx.coroutines.CoroutineScope
import app.ui.action2.ShowAlertSnackBarAction
import androidx.compose.ui.graphics.Color

internal class DisplayAlertSnackBarContinuation(
    private val channel: ActionDispatcher,
    private val event: CartEffect.ShowAlertSnackBar,
    private val timeMillis: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The id comes from the wall clock, so two snackbars built in the same millisecond share
        // an id. timeMillis is the packed value of the snack bar's background colour.
        val action = ShowAlertSnackBarAction(
            AlertSnackBarData(
                id = System.currentTimeMillis().toString(),
                title = event.title,
                description = event.description,
                icon = event.icon,
                type = event.type,
                backgroundColor = Color(timeMillis.toULong())
            )
        )
        channel.suspendDispatch(action)
    }
}
