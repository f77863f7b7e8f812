/*
 * Maps the bottom screen arguments to the initial screen state. It keeps the whole personal
 * details model as data and prefills the input with that model's current value, so editing starts
 * from the stored entry.
 */
package app.navigation.destinations

import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel
import app.settings.personalinfo.UpdatePersonalInformationScreenState
import personalinformation.nav.UpdatePersonalInformationBottomScreenArgs

internal object PersonalDetailsMapper : (UpdatePersonalInformationBottomScreenArgs) -> UpdatePersonalInformationScreenState {
    override fun invoke(args: UpdatePersonalInformationBottomScreenArgs): UpdatePersonalInformationScreenState =
        UpdatePersonalInformationScreenState(data = args.personalDetails, inputValue = args.personalDetails.value)
}
