package app.permissions

import ge.tnet.superapp.core.navigation.models.PermissionsDialogModeType

/** Routes of the dialog that explains a refused permission and offers the system settings. */
object PermissionDialogModes {
    fun destinationFor(type: PermissionsDialogModeType): String = "PermissionsDialogScreen?type=${type.name}"
}
