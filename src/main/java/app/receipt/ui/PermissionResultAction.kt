/*
 * Handles a permission request result: a grant starts the default file download, and a denial
 * dispatches nothing.
 */
package app.receipt.ui

import app.ui.action2.ActionDispatcher
import app.navigation.actions2.FileDownloadAction

class PermissionResultAction(
    private val eventSink: ActionDispatcher,
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            eventSink.dispatch(FileDownloadAction.DefaultFileDownload)
        }
    }
}
