package app.navigation.args

import android.os.Bundle
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType
import h7.l0_2
import serialization.gson

/**
 * Standalone-class form of the route nav types. Values are stored as Parcelables, and b reports
 * "launchPoint".
 */
class AddressesLaunchPointNavType : l0_2<AddressesLaunchPointType>(false) {
    override fun a(key: String, bundle: Bundle) = bundle.getParcelable<AddressesLaunchPointType>(key)

    override fun b() = "launchPoint"

    override fun c(value: String): AddressesLaunchPointType = gson.d(value, AddressesLaunchPointTypeToken().b)

    override fun e(bundle: Bundle, key: String, value: AddressesLaunchPointType) {
        bundle.putParcelable(key, value)
    }
}
