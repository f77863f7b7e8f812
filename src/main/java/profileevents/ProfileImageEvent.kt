/*
 * Profile image and logout actions, each passing its own name as the action id; uploads carry the
 * image Uri.
 */
package profileevents

import android.net.Uri
import app.ui.action2.Action

sealed class ProfileImageEvent(actionId: String): Action(actionId) {
    object SetDefaultImagePath : ProfileImageEvent("SetDefaultImagePath")
    object DeleteProfileImage : ProfileImageEvent("DeleteProfileImage")
    object LogOut : ProfileImageEvent("LogOut")
    data class UploadProfileImage(val image: Uri): ProfileImageEvent("UploadProfileImage")
}
