package action

import app.ui.action2.Action
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType

/** The last chunk of a background upload reached the server; url is where the server serves the file. */
data class FileUploadedAction(
    val uuid: String,
    val data: String,
    val url: String,
    val launchPoint: UploadImageLaunchPointType,
) : Action("FileUploaded")
