/*
 * Builds the update-personal-information bottom screen arguments on demand from the back stack
 * entry it was given.
 */
package app.navigation.destinations

import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel
import personalinformation.nav.UpdatePersonalInformationBottomScreenArgs

internal class PersonalDetailsArgsFactory(private val backStackEntry: NavBackStackEntry) :
    () -> UpdatePersonalInformationBottomScreenArgs {
    /**
     * Reads the parcelable under "personalDetails" on each call; null arguments or a missing value
     * both end in a NullPointerException.
     */
    override fun invoke(): UpdatePersonalInformationBottomScreenArgs =
        backStackEntry.arguments
            ?.getParcelable<PersonalInformationStateModel>("personalDetails")
            ?.let { UpdatePersonalInformationBottomScreenArgs(it) }
            ?: throw NullPointerException("parcel value not found")
}
