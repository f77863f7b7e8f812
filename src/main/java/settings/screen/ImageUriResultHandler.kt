/*
 * Dispatches an upload event for a non-null Uri and a default-image-path event for null, so every
 * result dispatches exactly one event.
 */
package settings.screen

import android.net.Uri
import app.ui.action2.ActionDispatcher
import profileevents.ProfileImageEvent

class ImageUriResultHandler(
    private val navigator: ActionDispatcher
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            navigator.dispatch(
                ProfileImageEvent.UploadProfileImage(uri)
            )
        } else {
            navigator.dispatch(ProfileImageEvent.SetDefaultImagePath)
        }
    }
}
