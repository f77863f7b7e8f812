package templateslist

import app.navigation.encodeUrlArgument
import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListModeType
import gson.bundle.GsonBundle

/**
 * Navigation definitions for the TemplatesListScreen.
 *
 * Provides the route builder and the argument types for navigating to the TemplatesListScreen.
 */
object TemplatesListNavigation {

    /**
     * Generates a route string with the given arguments.
     *
     * @param group The group model.
     * @param modeType The mode type.
     * @return The formatted route string.
     */
    fun toRoute(group: EditGroupModel, modeType: TemplatesListModeType): String {
        // Both arguments travel as JSON text inside the route, and parseValue below reads the same
        // JSON back through Gson, so the two sides must stay in step.
        val groupEncoded = GsonBundle.gson.toJson(group).encodeUrlArgument()
        val modeTypeEncoded = GsonBundle.gson.toJson(modeType).encodeUrlArgument()
        return "TemplatesListScreen?group=$groupEncoded,modeType=$modeTypeEncoded"
    }

    /**
     * NavType implementation for [EditGroupModel].
     */
    val groupArgType = object : NavType<EditGroupModel>(isNullableAllowed = false) {

        override val name: String
            get() = "group"

        override fun get(bundle: Bundle, key: String): EditGroupModel? {
            // Returns null when the key is absent; a value of another type throws
            // ClassCastException.
            return bundle.get(key) as EditGroupModel?
        }

        override fun parseValue(value: String): EditGroupModel {
            // The type token gives Gson the target type to decode the route text into.
            val object_: EditGroupModel = GsonBundle.gson.fromJson(
                value,
                EditGroupTypeToken().type,
            )
            return object_
        }

        override fun put(bundle: Bundle, key: String, value: EditGroupModel) {
            // Stored as a Parcelable, so get must read it back under the same key.
            bundle.putParcelable(key, value)
        }
    }

    /**
     * NavType implementation for [TemplatesListModeType].
     */
    val modeTypeArgType = object : NavType<TemplatesListModeType>(isNullableAllowed = false) {

        override val name: String
            get() = "modeType"

        override fun get(bundle: Bundle, key: String): TemplatesListModeType? {
            // Same rule as for group: absent key gives null, a wrong type throws.
            return bundle.get(key) as TemplatesListModeType?
        }

        override fun parseValue(value: String): TemplatesListModeType {
            val object_: TemplatesListModeType = GsonBundle.gson.fromJson(
                value,
                ModeTypeTypeToken().type,
            )
            return object_
        }

        override fun put(bundle: Bundle, key: String, value: TemplatesListModeType) {
            // Stored as a Parcelable, so TemplatesListModeType must implement Parcelable.
            bundle.putParcelable(key, value)
        }
    }
}
