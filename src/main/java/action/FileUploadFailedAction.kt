package action

import app.ui.action2.Action

/** A background upload failed. */
data class FileUploadFailedAction(val throwable: Throwable) : Action("FileUploadFailed")
