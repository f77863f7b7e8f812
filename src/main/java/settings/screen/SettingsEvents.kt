package settings.screen

import android.net.Uri
import app.settings.state.SettingsScreenState
import app.ui.action2.ActionDispatcher

/** The crop screen's result: the cropped picture is uploaded, no picture resets the path. */
fun ActionDispatcher.onProfilePictureCropped(result: Uri?) = ImageUriResultHandler(this).invoke(result)

/** With the camera allowed, the photo menu (take, pick or delete) opens. */
fun ActionDispatcher.onCameraPermissionGranted(settingsState: SettingsScreenState) =
    AvatarPickerResultHandler(this, settingsState).invoke(true)
