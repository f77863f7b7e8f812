/*
 * Builds the SearchScreen route and the NavType that restores its feature argument. feature is
 * serialized to JSON with GsonBundle.gson and then URL-encoded. parseValue reads that JSON back
 * using SearchTypeTypeToken, while Bundle storage uses Parcelable get and put.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.SearchType
import gson.bundle.GsonBundle
import java.net.URLEncoder

object SearchScreenRoute {
    fun buildRoute(
        feature: SearchType,
        showSearchBox: Boolean = true,
        showBottomBar: Boolean = true,
        autoFocusSearch: Boolean = false,
    ): String {
        val escapedFeature = URLEncoder.encode(
            GsonBundle.gson.toJson(feature), "utf-8",
        )
        // With the defaults only feature varies, followed by
        // showSearchBox=true,showBottomBar=true,autoFocusSearch=false.
        return "SearchScreen?" +
            "feature=$escapedFeature," +
            "showSearchBox=$showSearchBox," +
            "showBottomBar=$showBottomBar," +
            "autoFocusSearch=$autoFocusSearch"
    }

    val navType = object : NavType<SearchType>(false) {
        override fun get(bundle: Bundle, key: String): SearchType? {
            return bundle.getParcelable(key)
        }

        override val name: String
            get() = "feature"

        // Receives JSON already percent-decoded by navigation, and the token supplies the target
        // type.
        override fun parseValue(value: String): SearchType {
            return GsonBundle.gson.fromJson(value, SearchTypeTypeToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: SearchType) {
            bundle.putParcelable(key, value)
        }
    }
}
