/*
 * Requests a code for the new email held in the view model's state. On success it marks the UI OK,
 * pops the back stack and navigates to an OTP route built from state and screen arguments. On
 * failure it puts the error on the email input and the UI state.
 */
package auth.updateemail.coroutines

import app.navigation.args.OtpScreenRoutes
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.updateEmail.vm.UpdateEmailViewModel
import kotlinx.coroutines.flow.update

class CheckNewIdentifierContinuation(private val viewModel: UpdateEmailViewModel) {

    suspend operator fun invoke() {
        val identifier = viewModel.state.value.newEmail.text
        val response = viewModel.repository.requestPhoneCode(identifier)

        if (response.isSuccess) {
            viewModel.state.update { state ->
                state.copy(uiState = UiState.OK)
            }

            viewModel.actionDispatcher.dispatch(PopBackStackAction)

            // The flow type is passed as the enum's ordinal, so reordering FlowType changes which
            // flow the OTP screen receives.
            val route = OtpScreenRoutes.buildOtpRoute(
                flowType = FlowType.MAIL_ACTIVATION.ordinal,
                userIdentifier = viewModel.state.value.userIdentifier,
                mergeToken = viewModel.arguments.mergeToken,
                password = viewModel.arguments.password,
                destination = viewModel.arguments.destination,
                newEmail = viewModel.state.value.newEmail.text
            )
            viewModel.actionDispatcher.dispatch(action = NavigateAction(destination = route))
        }

        // This is null on success, so this branch runs only on failure; an exception with a null
        // message leaves the input with no error text.
        response.exceptionOrNull()?.let { exception ->
            viewModel.state.update { state ->
                val error = state.newEmail.copy(errorMessage = exception.message)
                state.copy(newEmail = error, uiState = UiState.Error(exception))
            }
        }
    }
}
