/*
 * Menu click action that dispatches an open-gallery request for its launch point, then a
 * back-stack pop, in that order.
 */
package app.uploadimage

import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import uploadimage.UploadImageAction

class GalleryLaunchAction(
    private val eventSink: ActionDispatcher,
    private val launchPoint: UploadImageLaunchPointType,
) : () -> Unit {
    override fun invoke() {
        eventSink.dispatch(UploadImageAction.OpenGallery(launchPoint))
        // Sent only after the gallery request, so the pop follows it.
        eventSink.dispatch(PopBackStackAction)
    }
}
