/*
 * Intercepts the receipt's snackbar action and sends it through sendAlertSnackBar in a coroutine
 * on the given scope. Every other action passes through unchanged. The action is consumed as soon
 * as onAction returns, while the send runs later, so nothing is shown once the scope has been
 * cancelled.
 */
package ge.tnet.superapp.feature.activity.presentation.orderReceipt.ui

import androidx.compose.ui.graphics.Color
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import kotlinx.coroutines.launch
import app.receipt.ReceiptAction
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * Takes over the receipt's snackbar actions and sends them from the given scope as the app's alert
 * snack bar in backgroundColor and textColor.
 */
internal class DisplayAlertSnackBarContentInterceptor(
    private val scope: CoroutineScope,
    private val actionDispatcher: ActionDispatcher,
    private val backgroundColor: Color,
    private val textColor: Color
) : ActionDispatcherInterceptor {
    /**
     * A fresh random id for each instance, so two interceptors built with the same arguments still
     * have different ids.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? {
        return if (action is ReceiptAction.ShowAlertSnackBar) {
            scope.launch {
                sendAlertSnackBar(
                    actionDispatcher = actionDispatcher,
                    action = action,
                    backgroundColor = backgroundColor,
                    textColor = textColor
                )
            }
            // Null marks the action as consumed even before the launched send has run.
            null
        } else action
    }
}
