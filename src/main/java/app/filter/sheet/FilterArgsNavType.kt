/*
 * Moves FilterArgs through navigation: it is stored in a bundle as a Parcelable, read back by
 * cast, and parsed from a string as JSON.
 */
package app.filter.sheet

import android.os.Bundle
import androidx.navigation.NavType
import filters.screen.FiltersContract.FilterArgs
import gson.bundle.GsonBundle

class FilterArgsNavType : NavType<FilterArgs>(false) {

    override val name: String
        get() = FilterArgsNav.ARG_KEY

    override fun get(
        bundle: Bundle,
        key: String,
    ): FilterArgs? {
        // A missing key gives null, while a value of another type throws ClassCastException.
        return bundle[key] as FilterArgs?
    }

    override fun parseValue(value: String): FilterArgs {
        // Passing the token's type makes Gson build a FilterArgs.
        return GsonBundle.gson.fromJson<FilterArgs>(
            value,
            ArgsTypeToken().type
        )
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: FilterArgs,
    ) {
        bundle.putParcelable(key, value)
    }

}
