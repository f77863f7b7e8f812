/*
 * Drives a registration screen's email field and its two consent checkboxes, all kept in one
 * MutableStateFlow that starts from the navigation arguments. Actions from the shared dispatcher
 * arrive in onAction. Email and checkbox actions write the state and then recompute canProceed
 * through updateSubmitState. The check-email action validates the address and, on the IO
 * dispatcher, asks AuthApi whether it already exists. When the screen opens with a prefilled
 * email, init dispatches that check at once. Actions this view model does not handle are returned
 * unchanged.
 */
package ge.tnet.superapp.features.auth.presentation.registration.vm

import app.navigation.decodeUrlArgument
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import common.CommonUtils

import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState

import app.auth.api.AuthApi

import dispatchers.AddressDispatchers

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionConfidentialityPolicyChecked as ConfidentialityPolicyCheckedAction
import app.ui.action2.ActionPermissionsChecked as PermissionsCheckedAction

import analytics2.AnalyticsHolder as Analytics

import registration.RegistrationScreenArgs

import app.ui.registration.RegistrationScreenState

import car.vin.action.EmailInputAction
import registration.vm.checkEmailSuspend

class RegistrationScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val repository: AuthApi,
    val dispatchers: AddressDispatchers,
    val analytics: Analytics
) : SuperViewModel(actionDispatcher) {

    /**
     * Each string argument is URL-decoded and becomes "" when its key is missing, and each flag
     * defaults to false. For example, a route with no "email" key yields email "", so init skips
     * the check.
     */
    val args: RegistrationScreenArgs = with(savedStateHandle) {
        RegistrationScreenArgs(
            get<String>("email")?.let { it.decodeUrlArgument() }.orEmpty(),
            destination = get<String>("destination")?.let { it.decodeUrlArgument() }.orEmpty(),
            analyticsScreenName = get<String>("analyticsScreenName")?.let { it.decodeUrlArgument() }.orEmpty(),
            popUpToRoute = get<String>("popUpToRoute")?.let { it.decodeUrlArgument() }.orEmpty(),
            isPermissionsChecked = get<Boolean>("isPermissionsChecked") ?: false,
            isConfidentialityPolicyChecked = get<Boolean>("isConfidentialityPolicyChecked") ?: false
        )
    }

    /**
     * Declared before the init block, so the state is already built when init dispatches the email
     * check.
     */
    val state = MutableStateFlow(
        RegistrationScreenState(
            email = args.email,
            isPermissionsChecked = args.isPermissionsChecked,
            isConfidentialityPolicyChecked = args.isConfidentialityPolicyChecked
        )
    )

    init {
        // Only a non-empty prefilled email triggers the existence check.
        if (args.email.isNotEmpty()) {
            actionDispatcher.dispatch(EmailInputAction.CheckEmailAction)
        }
    }

    fun updateSubmitState() {
        state.update {
            it.copy(
                canProceed = (it.email.isNotEmpty()
                        && CommonUtils.isValidEmail(it.email, onboarding = false)
                        && it.isPermissionsChecked
                        && it.isConfidentialityPolicyChecked)
            )
        }
    }

    override fun onAction(action: Action): Action? = when (action) {
        is EmailInputAction.ActionEmailInput -> {
            // A new email also resets the UI state to OK, clearing any earlier error or loading
            // indicator.
            state.update {
                it.copy(
                    email = action.email,
                    state = UiState.OK
                )
            }
            // Recomputed after every edit, so the submit button follows the typed text.
            updateSubmitState()
            null
        }

        is EmailInputAction.CheckEmailAction -> {
            // The event is tracked before validation, so it is recorded for invalid emails too.
            analytics.analyticsReporter.trackEvent("onboarding: signup submit", null)
            if (CommonUtils.isValidEmail(state.value.email, onboarding = false)) {
                // Input stays disabled while the request runs. In this method it is re-enabled
                // only on failure; on success, checkEmailSuspend takes over.
                state.update { it.copy(state = UiState.Loading, emailInputEnabled = false) }
                viewModelScope.launch(dispatchers.io) {
                    // The email is read from the state when the coroutine runs, not when the
                    // action arrives.
                    repository.checkEmailExistence(state.value.email)
                        .onSuccess { checkEmailSuspend() }
                        .onFailure { th ->
                            state.update {
                                // The failure is shown with its throwable, and the field becomes
                                // editable again.
                                it.copy(
                                    state = UiState.Error(th),
                                    emailInputEnabled = true
                                )
                            }
                        }
                }
            } else {
                // A badly formatted email fails at once with a fixed message, and no network call
                // is made.
                state.update {
                    it.copy(
                        state = UiState.Error(Exception("ჩაწერე სწორი ფორმატი")),
                        emailInputEnabled = true
                    )
                }
            }
            // Returning null marks the action as consumed.
            null
        }

        is PermissionsCheckedAction -> {
            // Only the permissions flag changes; canProceed is recomputed just below.
            state.update {
                it.copy(
                    isPermissionsChecked = action.isPermissionsChecked
                )
            }
            // The submit state must follow every checkbox change.
            updateSubmitState()
            null
        }

        is ConfidentialityPolicyCheckedAction -> {
            // Same pattern as the permissions box, applied to the confidentiality-policy flag.
            state.update {
                it.copy(
                    isConfidentialityPolicyChecked = action.isConfidentialityPolicyChecked
                )
            }
            // Keeps canProceed in step with the new flag.
            updateSubmitState()
            null
        }

        else -> action
    }
}
