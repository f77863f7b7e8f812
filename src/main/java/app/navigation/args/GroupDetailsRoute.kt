/*
 * Builds the GroupDetailsScreen route and the NavType that turns its group argument back into an
 * EditGroupModel. The group travels as JSON escaped by encodeUrlArgument, and parseValue decodes
 * it with the same GsonBundle.gson. Bundle storage goes through Parcelable get and put, and the
 * name "group" labels the type.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import gson.bundle.GsonBundle
import app.navigation.encodeUrlArgument

object GroupDetailsRoute {
    fun buildRoute(
        group: EditGroupModel,
        openFromSearch: Boolean,
    ): String {
        // openFromSearch needs no escaping because it always prints as true or false.
        val escapedGroup = GsonBundle.gson.toJson(group).encodeUrlArgument()
        return "GroupDetailsScreen?" +
            "group=$escapedGroup," +
            "openFromSearch=$openFromSearch"
    }

    val groupNavType = object : NavType<EditGroupModel>(false) {
        override fun get(bundle: Bundle, key: String): EditGroupModel? {
            return bundle.getParcelable(key)
        }

        override val name: String
            get() = "group"

        override fun parseValue(value: String): EditGroupModel {
            return GsonBundle.gson.fromJson(value, EditGroupModelTypeToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: EditGroupModel) {
            bundle.putParcelable(key, value)
        }
    }
}
