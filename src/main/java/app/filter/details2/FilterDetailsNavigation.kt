/*
 * Defines how filter-details arguments travel through navigation. A non-nullable NavType stores
 * them in the bundle as Parcelable and parses string values as JSON with Gson. navArguments
 * registers that type under the "args" key.
 */
package app.filter.details2

import android.os.Bundle
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.filter.details.FilterDetailsContract.FilterDetailsArgs
import gson.bundle.GsonBundle

object FilterDetailsNavigation {
    val argsNavType = object : NavType<FilterDetailsArgs>(isNullableAllowed = false) {
        // Returns null when the bundle has no entry under key.
        override fun get(bundle: Bundle, key: String): FilterDetailsArgs? = bundle.getParcelable(key)
        override val name: String
            get() = "args"
        // Uses the shared Gson instance, and ArgsTypeToken supplies the target type. Malformed
        // JSON makes fromJson throw.
        override fun parseValue(json: String): FilterDetailsArgs = GsonBundle.gson.fromJson(
            json,
            ArgsTypeToken().type,
        )
        override fun put(bundle: Bundle, key: String, value: FilterDetailsArgs) {
            bundle.putParcelable(key, value)
        }
    }
    val navArguments = listOf(
        navArgument("args") {
            type = argsNavType
            nullable = false
        }
    )
}
