/*
 * Sends the date to personalInformationRepository as the DATE field, formatted as "yyyy-MM-dd".
 * After a successful call the state ends as OK whatever the result flag says, and only an accepted
 * update reloads the data through getData(). A failed call stores the error in state.
 */
package settings.personalinfo.vm

import app.utils.format
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.personalInformation.vm.PersonalInformationScreenViewModel
import kotlinx.coroutines.flow.update
import java.util.Date

suspend fun PersonalInformationScreenViewModel.updatePersonalInfoDate2(date: Date) {
    personalInformationRepository
        .updatePersonalInformation(
            PersonalInformationField.DATE,
            value = date.format("yyyy-MM-dd")
        ).fold(
            onSuccess = {
                state.update { it.copy(uiState = UiState.Loading) }
                if (it.result) {
                    // The Loading value set just above is replaced at once on both branches.
                    state.update { it.copy(uiState = UiState.OK) }
                    getData()
                } else {
                    state.update { it.copy(uiState = UiState.OK) }
                }
            },
            onFailure = { exception ->
                state.update { it.copy(uiState = UiState.Error(exception)) }
            }
        )
}
