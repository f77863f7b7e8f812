package app.navigation.args

import android.os.Bundle
import ge.tnet.superapp.core.navigation.models.NorreVioModeType
import h7.l0_2
import serialization.gson

object NorreVioDetailsScreenRoute {
    /**
     * Uses the same Parcelable read/write and gson.d parsing as cardProcessingTypeNavType, here
     * for NorreVioModeType.
     */
    val modeTypeNavType = object : l0_2<NorreVioModeType>(false) {
        override fun a(key: String, bundle: Bundle) = bundle.getParcelable<NorreVioModeType>(key)

        override fun b() = "modeType"

        override fun c(value: String): NorreVioModeType = gson.d(value, NorreVioModeTypeToken().b)

        override fun e(bundle: Bundle, key: String, value: NorreVioModeType) {
            bundle.putParcelable(key, value)
        }
    }

    fun buildRoute(
        norreVioName: String,
        norreVioId: String,
        modeType: NorreVioModeType,
    ): String {
        val norreVioNameEncode = androidx.appcompat.widget.p_2.x(norreVioName)
        val norreVioIdEncode = androidx.appcompat.widget.p_2.x(norreVioId)
        val modeTypeEncode = androidx.appcompat.widget.p_2.x(gson.h(modeType))
        // Pairs are joined by commas. modeType passes through gson.h and then p_2.x, while the
        // name and id pass through p_2.x only.
        return "NorreVioDetailsScreen?norreVioName=$norreVioNameEncode,norreVioId=$norreVioIdEncode,modeType=$modeTypeEncode"
    }
}
