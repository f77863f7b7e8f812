/*
 * Sends the registration form's additional details to the repository, then reloads the current
 * user and navigates to the success screen. The user reload runs in a second viewModelScope
 * coroutine, launched only after the update succeeds. A failure at either step sets the UI state
 * to UiState.Error with the exception.
 */
package profileregistration

import androidx.lifecycle.viewModelScope
import dates.DateFormatter
import app.successscreen.SuccessScreenArgs
import app.successscreen.buildRoute
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.profileRegistration.vm.ProfileRegistrationViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.action2.NavigateAction

fun ProfileRegistrationViewModel.updateAdditionalInfo() {
    viewModelScope.launch {
        // selectedDate must be set before this runs, or the !! throws inside the coroutine. Gender
        // is sent as its enum ordinal, so reordering that enum changes the value sent.
        val result = repository.updateUser(
            normalizedRawPhoneNumber = state.value.phoneNumber,
            verificationCode = state.value.smsCode,
            gender = state.value.selectedGender.ordinal,
            birthDate = DateFormatter.format(state.value.selectedDate!!),
            username = state.value.username
        )

        if (result.isSuccess) {
            val userInfo = result.getOrNull()?.userInfo
            // The verified flag is stored only when the response includes it. A null userInfo or
            // flag leaves tokenHolder unchanged.
            userInfo?.phone_number_verified?.let {
                tokenHolder.setPhoneNumberVerified(it)
            }

            // Load the current user, then navigate to the success screen
            viewModelScope.launch {
                val result = repository.getCurrentUser()
                if (result.isSuccess) {
                    val state = state.value
                    actionDispatcher.dispatch(
                        NavigateAction(
                            destination = SuccessScreenArgs.Defaults.buildRoute(
                                state.username,
                                state.flowType.ordinal,
                                registrationState.destination
                            ),
                            popUpToRoute = registrationState.popUpToRoute
                        )
                    )
                }

                // Here state means the ViewModel's flow again, because the snapshot also named
                // state exists only inside the success branch above.
                result.exceptionOrNull()?.let { exception ->
                    state.update { it.copy(state = UiState.Error(exception)) }
                }
            }
        }

        result.exceptionOrNull()?.let { exception ->
            state.update { it.copy(state = UiState.Error(exception)) }
        }
    }
}
