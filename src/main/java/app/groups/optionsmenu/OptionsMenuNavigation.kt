/*
 * Passes an OptionsMenuModeType to the options menu screen: buildRoute writes it as JSON in a
 * query argument, parseValue reads that JSON back, and get and put keep it in a Bundle as a
 * Parcelable.
 */
package app.groups.optionsmenu

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType
import gson.bundle.GsonBundle.gson

object OptionsMenuNavigation {
    const val route = "ManageGroupAndTemplateOptionsMenuScreen"

    const val ARG_MODE_TYPE = "modeType"

    // Define the navigation type for OptionMenuModeType
    val modeTypeNavType = object : NavType<OptionsMenuModeType>(
        isNullableAllowed = false
    ) {
        override val name: String
            get() = ARG_MODE_TYPE

        @Suppress("DEPRECATION")
        override fun get(bundle: Bundle, key: String): OptionsMenuModeType? {
            return bundle.getParcelable(key)
        }

        override fun put(bundle: Bundle, key: String, value: OptionsMenuModeType) =
            bundle.putParcelable(key, value)

        // The token gives Gson the exact target type for the JSON written by buildRoute.
        override fun parseValue(value: String): OptionsMenuModeType {
            return gson.fromJson(value, OptionsMenuModeTypeToken().type)
        }
    }

    fun buildRoute(modeType: OptionsMenuModeType): String {
        val json: String = gson.toJson(modeType)
        // Escaping braces, quotes and colons keeps the JSON from breaking the route's query
        // syntax.
        val encodedJson =
            Uri.encode(json)
        return "$route?$ARG_MODE_TYPE=$encodedJson"
    }
}
