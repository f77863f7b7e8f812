package app.navigation.args

import android.os.Bundle
import androidx.appcompat.widget.p_2
import app.navigation.NavArgumentDefaults
import ge.tnet.superapp.core.navigation.models.settings.ModeType
import gson.bundle.GsonBundle

/**
 * put stores the value as a Parcelable, so get's cast only succeeds for a ModeType under that key.
 */
val modeTypeNavType: NavArgumentDefaults<ModeType> =
    object : NavArgumentDefaults<ModeType>(false) {
        override fun get(key: String, bundle: Bundle): ModeType? =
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
 * modeType is serialized to JSON before joining, while addressId is used as given.
 */
fun buildRoute(modeType: ModeType, addressId: String): String =
    "AddressEditScreen?modeType=${p_2.x(GsonBundle.gson.toJson(modeType))},addressId=${p_2.x(addressId)}"
