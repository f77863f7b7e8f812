/*
 * Sends the OTP screen on to password creation in the password-reset flow. It builds the route
 * from the view model's navigation args and the code currently held in screen state, then
 * dispatches one navigation action.
 */
package auth.otp

import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.features.auth.presentation.otp.vm.OTPScreenViewModel
import passwordcreation.PasswordCreationDefaultsHolder
import passwordcreation.buildRoute

class RedirectToPasswordCreationCoroutine(
    private val viewModel: OTPScreenViewModel,
    private val token: String
) {

    suspend operator fun invoke() {
        val args = viewModel.args
        // The flow type goes in as the enum's ordinal, the constructor's token fills the email
        // argument, and codeNumber is read from state when invoke runs.
        viewModel.actionDispatcher.dispatch(NavigateAction(
            destination = PasswordCreationDefaultsHolder.PasswordCreationDefaults.buildRoute(
                flowType = FlowType.PASSWORD_RESET.ordinal,
                email = token,
                otpCode = viewModel.state.value.codeNumber,
                destination = args.destination,
                popUpToRoute = args.popUpToRoute
            )
        ))
    }

}
