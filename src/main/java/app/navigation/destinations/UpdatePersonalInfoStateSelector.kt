/*
 * Selects the screen state from the update personal information view model and exposes it as Any
 * to callers that expect a generic selector.
 */
package app.navigation.destinations

import ge.tnet.superapp.features.settings.presentation.updatePersonalInformation.vm.UpdatePersonalInformationScreenViewModel

object UpdatePersonalInfoStateSelector : (UpdatePersonalInformationScreenViewModel) -> Any {
    override fun invoke(receiver: UpdatePersonalInformationScreenViewModel): Any =
        receiver.screenState
}
