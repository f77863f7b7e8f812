package app.navigation.destinations

import addresspicker.AddressesPickerScreenArgs
import androidx.appcompat.widget.p_2
import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType

@JvmInline
internal value class AddressSelectorLaunchArgs(
    private val backStackEntry: NavBackStackEntry,
) {
    operator fun invoke(): AddressesPickerScreenArgs {
        val launchPoint = backStackEntry.arguments
            ?.getParcelable<AddressesLaunchPointType>("launchPoint")
            ?: throw NullPointerException("parcel value not found")
        val selectedAddressId = backStackEntry.arguments
            ?.getString("selectedAddressId")
            ?.let { p_2.w(it) }
            ?: ""
        return AddressesPickerScreenArgs(launchPoint, selectedAddressId)
    }
}
