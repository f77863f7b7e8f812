/*
 * Parcelable selector for whether the permissions dialog asks for camera or notification access.
 */
package ge.tnet.superapp.core.navigation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PermissionsDialogModeType : Parcelable {
    CAMERA_PERMISSIONS,
    NOTIFICATIONS_PERMISSIONS
}
