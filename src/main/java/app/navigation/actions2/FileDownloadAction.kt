/*
 * Defines a file download action whose only case is one singleton object.
 */
package app.navigation.actions2

import app.ui.action2.Action

sealed class FileDownloadAction : Action("FileDownload") {
    object DefaultFileDownload : FileDownloadAction()
}
