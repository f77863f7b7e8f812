/*
 * Clears the profile image: sends an empty id, and on a true result pops the back stack, blanks
 * the image fields, sets OK and reloads the data.
 */
package app.settings.profile

import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.settings.vm.SettingsScreenViewModel
import kotlinx.coroutines.flow.update

internal suspend fun SettingsScreenViewModel.deleteProfileImage() {
    // A successful call with a false or missing result changes nothing; only a failed Result sets
    // an Error state.
    personalInformationRepository.updateProfileImageId("").apply {
        if (this.getOrNull()?.result == true) {
            actionDispatcher.dispatch(action = PopBackStackAction)
            mutableUiState.update {
                it.copy(
                    uiState = UiState.OK,
                    profileImage = "",
                    imagePath = ""
                )
            }

            getData()
        }
    }.onFailure { error ->
        mutableUiState.update {
            it.copy(
                uiState = UiState.Error(error)
            )
        }
    }
}
