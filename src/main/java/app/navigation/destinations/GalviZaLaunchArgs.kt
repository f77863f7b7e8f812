/*
 * Reads the GalviZa picker's launch arguments from a back stack entry's bundle, requiring a launch
 * point and defaulting both optional strings.
 */
package app.navigation.destinations

import app.navigation.decodeUrlArgument
import androidx.navigation.NavBackStackEntry
import app.navigation.args.GalviZaPickerScreenArgs
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType

@JvmInline
internal value class GalviZaLaunchArgs(
    private val backStackEntry: NavBackStackEntry,
) {
    operator fun invoke(): GalviZaPickerScreenArgs {
        // A missing bundle or "launchPoint" parcelable throws NullPointerException, so this key
        // alone can stop the destination from opening.
        val launchPoint = backStackEntry.arguments
            ?.getParcelable<GalviZaLaunchPointType>("launchPoint")
            ?: throw NullPointerException("parcel value not found")
        // An absent card id becomes an empty string. A present one is passed through
        // decodeUrlArgument.
        val selectedBankingCardId = backStackEntry.arguments
            ?.getString("selectedBankingCardId")
            ?.let { it.decodeUrlArgument() }
            ?: ""
        // The title follows the same rule. For example, a bundle holding only "launchPoint" yields
        // empty strings for both the card id and the title.
        val primaryActionTitle = backStackEntry.arguments
            ?.getString("primaryActionTitle")
            ?.let { it.decodeUrlArgument() }
            ?: ""
        return GalviZaPickerScreenArgs(launchPoint, selectedBankingCardId, primaryActionTitle)
    }
}
