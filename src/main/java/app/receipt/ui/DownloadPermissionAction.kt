/*
 * Decides what a download tap does: start the default file download, open the permissions
 * explanation screen, or ask the system for storage permission.
 */
package app.receipt.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import android.os.Build
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import app.navigation.actions2.FileDownloadAction

@OptIn(ExperimentalPermissionsApi::class)
class DownloadPermissionAction(
    private val fileState: PermissionState,
    private val eventSink: ActionDispatcher,
) : () -> Unit {

    override fun invoke() {
        // The storage permission is only needed below Android 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            eventSink.dispatch(FileDownloadAction.DefaultFileDownload)
            return
        }

        // Below SDK 33 the branches are checked in order. A granted permission starts the
        // download. A refused-before state, where a rationale should be shown, opens the dialog
        // screen by route name. Otherwise the system prompt is launched; for example, on SDK 30 at
        // the first request with no rationale, launchPermissionRequest runs.
        if (fileState.status.isGranted) {
            eventSink.dispatch(FileDownloadAction.DefaultFileDownload)
        } else if (fileState.status.shouldShowRationale && !fileState.status.isGranted) {
            eventSink.dispatch(NavigateAction("DownloadFilePermissionsDialogScreen"))
        } else if (!fileState.status.isGranted) {
            fileState.launchPermissionRequest()
        }
    }
}
