/*
 * Provides the non-nullable NavType for a PermissionsContentModel argument. Route text is decoded
 * as JSON through GsonBundle.gson and PermissionsContentModelTypeToken, and Bundle values are
 * stored and read as Parcelables.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsContentModel
import gson.bundle.GsonBundle

object PermissionsContentNavArg {
    /**
     * put requires PermissionsContentModel to be Parcelable, and get yields null when the key is
     * missing.
     */
    val navType = object : NavType<PermissionsContentModel>(false) {
        override fun get(bundle: Bundle, key: String): PermissionsContentModel? {
            return bundle.getParcelable(key)
        }

        override val name: String
            get() = "permissionsContent"

        override fun parseValue(value: String): PermissionsContentModel {
            return GsonBundle.gson.fromJson(value, PermissionsContentModelTypeToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: PermissionsContentModel) {
            bundle.putParcelable(key, value)
        }
    }
}
