/*
 * Defines how the address picker's launch point moves between screens and lists the picker's two
 * navigation arguments. The custom type reads and writes bundles directly but parses route text
 * with Gson; the extension property pairs each argument name with its configuring builder.
 */
package addresspicker

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType
import gson.bundle.GsonBundle

// Carries the launch point as a Parcelable in bundles and as JSON in routes.
val launchPointNavType = object : NavType<AddressesLaunchPointType>(false) {
    override val name: String
        get() = "launchPoint"

    override fun get(bundle: Bundle, key: String): AddressesLaunchPointType? =
        bundle.getParcelable(key)

    // The token gives Gson the exact target type for the JSON text.
    override fun parseValue(value: String): AddressesLaunchPointType =
        GsonBundle.gson.fromJson(value, LaunchPointTypeToken().type)

    override fun put(bundle: Bundle, key: String, value: AddressesLaunchPointType) {
        bundle.putParcelable(key, value)
    }
}

val AddressesNavConstants.NavArgKeys.navArguments: ArrayList<NamedNavArgument>
    get() = arrayListOf(
        navArgument("launchPoint", LaunchPointNavConfig),
        navArgument("selectedAddressId", SelectedAddressIdNavConfig)
    )
