/*
 * Defines the image upload flow's actions: opening the camera, opening the gallery, and receiving
 * a result. Each action carries its launch point, and the result's image path may be null.
 */
package uploadimage

import app.ui.action2.Action
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType

internal sealed class UploadImageAction(action: String) : Action(action) {
    data class OpenCamera(
        val launchPoint: UploadImageLaunchPointType
    ) : UploadImageAction(action = "OpenCamera")

    data class OpenGallery(
        val launchPoint: UploadImageLaunchPointType
    ) : UploadImageAction(action = "OpenGallery")

    data class OnResult(
        val imagePath: String?,
        val launchPoint: UploadImageLaunchPointType,
    ) : UploadImageAction(action = "OnResult")
}
