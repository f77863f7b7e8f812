package permissions

import android.os.Bundle
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.PermissionsDialogModeType

/**
 * The permissions dialog's "type" argument: the mode's name in the route
 * (app.permissions.PermissionDialogModes builds it), a Parcelable in the entry's arguments.
 */
val permissionTypeArgument: NavArgumentBuilder.() -> Unit = {
    type = object : NavType<PermissionsDialogModeType>(false) {
        override fun get(bundle: Bundle, key: String): PermissionsDialogModeType? = bundle.getParcelable(key)

        override fun parseValue(value: String): PermissionsDialogModeType = PermissionsDialogModeType.valueOf(value)

        override fun put(bundle: Bundle, key: String, value: PermissionsDialogModeType) {
            bundle.putParcelable(key, value)
        }

        override val name: String
            get() = "type"
    }
    nullable = false
}
