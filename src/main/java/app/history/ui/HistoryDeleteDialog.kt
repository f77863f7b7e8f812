/*
 * Composable that shows a confirmation alert before deleting one history entry, identified by its
 * id, with a fixed message and a delete icon.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import petrol.history.events.HistoryEvent
import ui.datepicker.AlertDialogComponent

object HistoryDeleteDialog {
    @Composable
    fun showDeleteConfirmation(historyItemId: String, onDismissRequest: () -> Unit) {
        AlertDialogComponent(
            title = "",
            showTitle = false,
            message = stringResource(R.string.fuel_history_delete_confirmation),
            primaryAction = CommandAction(
                stringResource(R.string.button_yes),
                true,
                HistoryEvent.DeleteConfirmed(historyItemId)
            ),
            secondaryAction = CommandAction(stringResource(R.string.button_no), true, StubAction),
            icon = R.drawable.ic_delete_address,
            onDismiss = onDismissRequest
        )
    }
}
