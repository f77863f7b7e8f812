/*
 * Reads the GalviZa launch point from a back stack entry's bundle and wraps it in
 * AddBankingCardWebViewScreenArgs for the card web view.
 */
package app.navigation.destinations

import androidx.navigation.NavBackStackEntry
import app.nav.addcard.AddBankingCardWebViewScreenArgs
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType

@JvmInline
internal value class GalviZaPickerLaunchArgs(
    private val backStackEntry: NavBackStackEntry,
) {
    operator fun invoke() : AddBankingCardWebViewScreenArgs {
        // The key is mandatory: with no bundle or no "launchPoint" parcelable, a
        // NullPointerException with this message is thrown.
        val launchPoint = backStackEntry.arguments
            ?.getParcelable<GalviZaLaunchPointType>("launchPoint")
            ?: throw NullPointerException("parcel value not found")
        return AddBankingCardWebViewScreenArgs(launchPoint)
    }
}
