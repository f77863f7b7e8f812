/*
 * Reads the add-address launch point from a back stack entry's arguments bundle and wraps it in
 * AddressAddScreenArgs.
 */
package app.navigation.destinations

import app.navigation.args.AddressAddScreenArgs
import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType

@JvmInline
internal value class AddressAddLaunchArgs(
    private val backStackEntry: NavBackStackEntry,
) {
    operator fun invoke(): AddressAddScreenArgs {
        // The key is mandatory: a missing bundle, or no "launchPoint" parcelable, ends in a
        // NullPointerException with this message.
        val launchPoint = backStackEntry.arguments
            ?.getParcelable<AddressesLaunchPointType>("launchPoint")
            ?: throw NullPointerException("parcel value not found")
        return AddressAddScreenArgs(launchPoint)
    }
}
