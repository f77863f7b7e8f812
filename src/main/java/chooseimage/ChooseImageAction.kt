package chooseimage

import app.ui.action2.Action

/**
 * An image chosen for a template's cover, as the manage-template ChooseImageInterceptor takes it
 * (written from that caller): the picked file's path, which it hands to the crop launcher.
 */
sealed class ChooseImageAction(actionId: String?) : Action(actionId) {
    data class ImageSelected(val filePath: String) : ChooseImageAction("ImageSelected")
}
