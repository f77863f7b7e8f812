/*
 * Builds the NorreVioDetailsScreen route string and supplies the nav type that reads its modeType
 * argument back. buildRoute URL-encodes the two string arguments. It turns modeType into JSON with
 * GsonBundle.gson and then encodes it, and modeTypeNavType.parseValue reads that JSON back. Inside
 * bundles the value is stored as a Parcelable.
 */
package app.navigation.args

import app.navigation.encodeUrlArgument
import android.os.Bundle
import ge.tnet.superapp.core.navigation.models.NorreVioModeType
import androidx.navigation.NavType
import gson.bundle.GsonBundle

object NorreVioDetailsScreenRoute {
    /**
     * Uses the same Parcelable read/write and gson.d parsing as cardProcessingTypeNavType, here
     * for NorreVioModeType.
     */
    val modeTypeNavType = object : NavType<NorreVioModeType>(false) {
        override fun get(bundle: Bundle, key: String) = bundle.getParcelable<NorreVioModeType>(key)

        override val name: String get() = "modeType"

        override fun parseValue(value: String): NorreVioModeType = GsonBundle.gson.fromJson(value, NorreVioModeTypeToken().type)

        override fun put(bundle: Bundle, key: String, value: NorreVioModeType) {
            bundle.putParcelable(key, value)
        }
    }

    fun buildRoute(
        norreVioName: String,
        norreVioId: String,
        modeType: NorreVioModeType,
    ): String {
        val norreVioNameEncode = norreVioName.encodeUrlArgument()
        val norreVioIdEncode = norreVioId.encodeUrlArgument()
        // The JSON written here must stay in the form that parseValue reads, so change the two
        // together.
        val modeTypeEncode = GsonBundle.gson.toJson(modeType).encodeUrlArgument()
        return "NorreVioDetailsScreen?norreVioName=$norreVioNameEncode,norreVioId=$norreVioIdEncode,modeType=$modeTypeEncode"
    }
}
