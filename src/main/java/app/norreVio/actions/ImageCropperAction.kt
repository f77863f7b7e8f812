/*
 * Declares an action carrying an image path for opening the cropper.
 */
package app.norreVio.actions

import app.ui.action2.Action

sealed class ImageCropperAction : Action("OpenImageCropperAction") {

    data class OpenImageCropperAction(
        val imagePath: String,
    ) : ImageCropperAction()

}
