/*
 * Builds the ManageNorreVioScreen route and supplies the NavType for its mode argument. buildRoute
 * writes mode as URL-encoded JSON and norreVioId as URL-encoded text, joined by a comma.
 * modeNavType then reads that JSON back into a ModeType, which bundles hold as a Parcelable.
 */
package app.navigation.args

import app.navigation.encodeUrlArgument
import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.ModeType
import gson.bundle.GsonBundle

object ManageNorreVioScreenRoute {
    val modeNavType = object : NavType<ModeType>(false) {
        override fun get(bundle: Bundle, key: String): ModeType? =
            bundle.get(key) as ModeType?

        override val name: String
            get() = "mode"

        override fun parseValue(value: String): ModeType =
            GsonBundle.gson.fromJson(value, ManageNorreVioModeTypeToken().type)

        override fun put(bundle: Bundle, key: String, value: ModeType) {
            bundle.putParcelable(key, value)
        }
    }

    /**
     * Neither argument has a default, so both are always written into the route.
     */
    fun buildRoute(mode: ModeType, norreVioId: String): String {
        return "ManageNorreVioScreen?" +
            "mode=${GsonBundle.gson.toJson(mode).encodeUrlArgument()}," +
            "norreVioId=${norreVioId.encodeUrlArgument()}"
    }
}
