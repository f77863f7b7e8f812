package ge.tnet.superapp.features.auth.presentation.profileRegistration.vm

import app.successscreen.SuccessScreenArgs
import app.successscreen.buildRoute
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import profileregistration.updateAdditionalInfo

/** After a successful registration: the success screen greets the user by the name entered. */
fun ProfileRegistrationViewModel.redirectToSuccessCoroutine(scope: CoroutineScope) {
    state.update { it.copy(state = UiState.OK) }
    actionDispatcher.dispatch(
        NavigateAction(
            SuccessScreenArgs.Defaults.buildRoute(
                username = state.value.username,
                flowType = FlowType.REGISTRATION.ordinal,
                destination = registrationState.destination,
                popUpToRoute = registrationState.popUpToRoute,
            )
        )
    )
}

/** Sends the completed profile of a signed-in account (UPDATE_ADDITIONAL_INFO flow). */
fun ProfileRegistrationViewModel.updateAdditionalInfoCoroutine(scope: CoroutineScope) {
    updateAdditionalInfo()
}
