/*
 * Fills the receipt toolbar row with download and share buttons, but only while the view state
 * says actions are visible; otherwise the row stays empty.
 */
package app.receipt.ui

import app.ui.action2.ActionDispatcher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import ge.tnet.superapp.R
import receiptstate.ReceiptViewState

@OptIn(ExperimentalPermissionsApi::class)
class ReceiptToolbarContent(
    private val screenState: ReceiptViewState,
    private val downloadState: PermissionState,
    private val eventSink: ActionDispatcher,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        if (screenState.actionsVisible) {
            // Each recomposition builds fresh action objects. Download goes through the permission
            // check in DownloadPermissionAction, while share dispatches SharePDF directly.
            ToolbarIconButton(
                iconRes = R.drawable.ic_download,
                onClick = DownloadPermissionAction(downloadState, eventSink)
            )

            ToolbarIconButton(
                iconRes = R.drawable.ic_share_receipt,
                onClick = ShareReceiptAction(eventSink)
            )
        }
    }
}
