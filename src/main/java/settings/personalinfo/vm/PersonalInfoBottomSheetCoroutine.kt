/*
 * Serialises the given personal information to JSON with GsonBundle's Gson. It then dispatches
 * navigation to the update bottom screen and passes the encoded JSON as the personalDetails route
 * argument.
 */
package settings.personalinfo.vm

import app.navigation.encodeUrlArgument
import app.ui.action2.NavigateAction
import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel
import ge.tnet.superapp.features.settings.presentation.personalInformation.vm.PersonalInformationScreenViewModel
import gson.bundle.GsonBundle

suspend fun PersonalInformationScreenViewModel.openPersonalInfo2(data: PersonalInformationStateModel) {
    val args = GsonBundle.gson.toJson(data)
    actionDispatcher.dispatch(
        NavigateAction("UpdatePersonalInformationBottomScreen?personalDetails=${args.encodeUrlArgument()}")
    )
}
