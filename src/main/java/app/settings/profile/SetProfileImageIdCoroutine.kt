/*
 * Sends a new profile image id through the repository and reflects the outcome in the settings UI
 * state; a failure becomes an Error state.
 */
package app.settings.profile

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.settings.vm.SettingsScreenViewModel
import kotlinx.coroutines.flow.update

internal suspend fun SettingsScreenViewModel.setProfileImageId(imageId: String) {
    personalInformationRepository.updateProfileImageId(imageId)
        .onSuccess { response ->
            mutableUiState.update {
                it.copy(
                    uiState = UiState.Loading
                )
            }
            // On a true result the new id replaces profileImage, imagePath is cleared, and getData
            // reloads the screen.
            if (response.result) {
                mutableUiState.update {
                    it.copy(
                        uiState = UiState.OK,
                        profileImage = imageId,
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
