/*
 * Carries a ModeType through a string navigation route: buildRoute writes it as JSON passed
 * through encodeUrlArgument, and modeTypeNavType parses that JSON back with ModeTypeToken and
 * keeps the value in the Bundle as a Parcelable.
 */
package app.navigation.args

import app.navigation.encodeUrlArgument
import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.settings.ModeType
import gson.bundle.GsonBundle

val modeTypeNavType: NavType<ModeType> =
    object : NavType<ModeType>(false) {
        override fun get(bundle: Bundle, key: String): ModeType? =
            bundle.get(key) as ModeType?

        override val name: String
            get() = "modeType"

        override fun parseValue(value: String): ModeType =
            GsonBundle.gson.fromJson(value, ModeTypeToken().type)

        override fun put(bundle: Bundle, key: String, value: ModeType) {
            bundle.putParcelable(key, value)
        }
    }

/**
 * addressId goes through encodeUrlArgument too, the same way as the JSON.
 */
fun buildRoute(modeType: ModeType, addressId: String): String =
    "AddressEditScreen?modeType=${GsonBundle.gson.toJson(modeType).encodeUrlArgument()},addressId=${addressId.encodeUrlArgument()}"
