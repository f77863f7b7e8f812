package app.navigation.args

import android.os.Bundle
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType
import androidx.navigation.NavType
import gson.bundle.GsonBundle

/**
 * Standalone-class form of the route nav types. Values are stored as Parcelables, and name reports
 * "launchPoint".
 */
class AddressesLaunchPointNavType : NavType<AddressesLaunchPointType>(false) {
    override fun get(bundle: Bundle, key: String) = bundle.getParcelable<AddressesLaunchPointType>(key)

    override val name: String get() = "launchPoint"

    override fun parseValue(value: String): AddressesLaunchPointType = GsonBundle.gson.fromJson(value, AddressesLaunchPointTypeToken().type)

    override fun put(bundle: Bundle, key: String, value: AddressesLaunchPointType) {
        bundle.putParcelable(key, value)
    }
}
