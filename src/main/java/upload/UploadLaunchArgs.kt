package upload

import app.navigation.encodeUrlArgument
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import gson.bundle.GsonBundle

/**
 * The route of the dialog that asks before an image of a launch point goes
 * (RemoveImageDialogScreen, registered by the groups graph): the launch point as JSON, as the
 * route's object argument reads it, and the image id.
 */
object UploadLaunchArgs {
    fun create(launchPoint: UploadImageLaunchPointType, imageId: String): String =
        "RemoveImageDialogScreen?launcherPoint=${GsonBundle.gson.toJson(launchPoint).encodeUrlArgument()},imageId=${imageId.encodeUrlArgument()}"
}
