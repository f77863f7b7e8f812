package ge.tnet.superapp.feature.activity.presentation.orderReceipt.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import builders.launch
import app.receipt.ReceiptAction
import dispatch.CoroutineScope
import java.util.UUID

/**
 * Takes over receipt snackbar actions and sends them from the given scope, passing rangeStart and
 * rangeEnd through unchanged.
 */
internal class DisplayAlertSnackBarContentInterceptor(
    private val scope: CoroutineScope,
    private val actionDispatcher: ActionDispatcher,
    private val rangeStart: Long,
    private val rangeEnd: Long
) : ActionDispatcherInterceptor {
    /**
     * A fresh random id for each instance, so no two interceptors share one.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? {
        return if (action is ReceiptAction.ShowAlertSnackBar) {
            scope.launch {
                sendAlertSnackBar(
                    actionDispatcher = actionDispatcher,
                    action = action,
                    rangeStart = rangeStart,
                    rangeEnd = rangeEnd
                )
            }
            // Consumed here; every other action passes through.
            null
        } else action
    }
}
