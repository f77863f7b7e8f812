package app.auth.passwordreset

import app.navigation.args.OtpScreenRoutes
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.password.reset.vm.PasswordResetScreenViewModel
import kotlinx.coroutines.flow.update

/**
 * The password reset's submit: sends a one-time code to the typed e-mail and opens the code
 * screen of the reset flow; a failure stays on the screen as its error.
 */
class RequestOtpCodeAction(private val viewModel: PasswordResetScreenViewModel) {
    suspend operator fun invoke() {
        val email = viewModel.uiState.value.userIdentifierState.text
        viewModel.repository.requestEmailCode(email)
            .onSuccess {
                viewModel.uiState.update { it.copy(uiState = UiState.OK) }
                viewModel.actionDispatcher.dispatch(
                    NavigateAction(
                        OtpScreenRoutes.buildOtpRoute(
                            flowType = FlowType.PASSWORD_RESET.ordinal,
                            userIdentifier = email,
                            destination = viewModel.navArgs.destination,
                            popUpToRoute = viewModel.navArgs.popUpToRoute,
                        )
                    )
                )
            }
            .onFailure { error -> viewModel.uiState.update { it.copy(uiState = UiState.Error(error)) } }
    }
}
