/*
 * Reads the address picker's launch arguments from a back stack entry's bundle into
 * AddressesPickerScreenArgs. The launch point is required and the selected id is optional.
 */
package app.navigation.destinations

import app.navigation.decodeUrlArgument
import addresspicker.AddressesPickerScreenArgs
import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType

@JvmInline
internal value class AddressSelectorLaunchArgs(
    private val backStackEntry: NavBackStackEntry,
) {
    operator fun invoke(): AddressesPickerScreenArgs {
        // A missing bundle or "launchPoint" parcelable throws NullPointerException, so the
        // destination cannot open without one.
        val launchPoint = backStackEntry.arguments
            ?.getParcelable<AddressesLaunchPointType>("launchPoint")
            ?: throw NullPointerException("parcel value not found")
        // If the key is absent, the id becomes an empty string. If it is present, it is passed
        // through decodeUrlArgument.
        val selectedAddressId = backStackEntry.arguments
            ?.getString("selectedAddressId")
            ?.let { it.decodeUrlArgument() }
            ?: ""
        return AddressesPickerScreenArgs(launchPoint, selectedAddressId)
    }
}
