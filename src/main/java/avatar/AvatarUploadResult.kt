/*
 * Reports an avatar upload's outcome as an Action: either success with its id, URL and launch
 * point, or the error.
 */
package avatar

import app.ui.action2.Action
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType

sealed class AvatarUploadResult(name: String) : Action(name) {
    data class Uploaded(val uuid: String, val url: String, val launchPoint: UploadImageLaunchPointType) :
        AvatarUploadResult("AvatarUploaded")

    data class Error(val throwable: Throwable) : AvatarUploadResult("AvatarUploadError")
}
