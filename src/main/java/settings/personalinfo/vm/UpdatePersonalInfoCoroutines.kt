package settings.personalinfo.vm

import app.navigation.actions.PersonalDetailsAction
import app.navigation.args.OtpScreenRoutes
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.updatePersonalInformation.vm.UpdatePersonalInformationScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import personalinformationactions.PersonalInformationAction

/**
 * Saves the edited value with `POST me`. On success the sheet closes and the personal details list
 * takes the new value; on failure the sheet shows the error and stays open.
 */
suspend fun UpdatePersonalInformationScreenViewModel.savePersonalInformation() {
    val field = screenState.value.data.personalDetailsField
    val value = screenState.value.inputValue.trim()
    screenState.update { it.copy(uiState = UiState.Loading, inputValueEnabled = false) }
    personalDetailsRepository.updatePersonalInformation(field, value)
        .onSuccess {
            screenState.update { it.copy(uiState = UiState.OK, inputValueEnabled = true) }
            actionDispatcher.dispatch(PopBackStackAction)
            actionDispatcher.dispatch(PersonalDetailsAction.UpdatePersonalDetails(field, value))
            actionDispatcher.dispatch(PersonalInformationAction.SavedSuccessfully(true))
        }
        .onFailure { error ->
            screenState.update { it.copy(uiState = UiState.Error(error), inputValueEnabled = true) }
        }
}

/**
 * A new phone number is saved only after its SMS code is checked: the sheet closes and the code
 * screen opens for the number, in the personal-details flow.
 */
suspend fun UpdatePersonalInformationScreenViewModel.requestPhoneNumberVerification() {
    val phoneNumber = screenState.value.inputValue.trim()
    // The view model starts this on its IO dispatcher; navigation runs on the main thread.
    withContext(Dispatchers.Main) {
        actionDispatcher.dispatch(PopBackStackAction)
        actionDispatcher.dispatch(
            NavigateAction(
                OtpScreenRoutes.buildOtpRoute(
                    flowType = FlowType.PERSONAL_DETAILS.ordinal,
                    userIdentifier = phoneNumber,
                    personalDetailsField = PersonalInformationField.PHONE_NUMBER,
                )
            )
        )
    }
}
