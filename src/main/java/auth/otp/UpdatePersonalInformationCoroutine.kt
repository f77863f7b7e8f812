/*
 * Sends the code and the field name to the repository. A true result sets state OK, pops the back
 * stack and passes the new value to personal details. A false result becomes an error state, and a
 * failed call puts its exception into state.
 */
package auth.otp

import app.navigation.actions.PersonalDetailsAction
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.otp.vm.OTPScreenViewModel
import kotlinx.coroutines.flow.update

class UpdatePersonalInformationCoroutine(
    private val viewModel: OTPScreenViewModel,
    private val value: String,
    private val field: String
) {

    suspend operator fun invoke() {
        val state = viewModel.state
        val result = viewModel.repository.getPersonalInformation(
            activationCode = value,
            field = field
        )
        // Loading is set and then replaced by OK or Error within this same call.
        result.getOrNull()?.let { response ->
            state.update { it.copy(state = UiState.Loading) }
            when {
                response.result -> {
                    state.update { it.copy(state = UiState.OK) }
                    viewModel.actionDispatcher.dispatch(PopBackStackAction)
                    // This local hides the constructor's field string. It reads the field from
                    // state and uses PHONE_NUMBER when it is null.
                    val field = state.value.personalDetailsField
                    viewModel.actionDispatcher.dispatch(
                        PersonalDetailsAction.UpdatePersonalDetails(
                            field ?: PersonalInformationField.PHONE_NUMBER,
                            value
                        )
                    )
                }
                else -> {
                    state.update {
                        it.copy(state = UiState.Error(IllegalStateException("Personal information was not updated")))
                    }
                }
            }
        }

        // Only a failed result has an exception, so this does nothing after the block above has
        // run.
        val exception = result.exceptionOrNull()
        exception?.let { error ->
            state.update { it.copy(state = UiState.Error(error)) }
        }
    }

}
