/*
 * Drives the password creation screen by reading navigation arguments from SavedStateHandle into
 * two places: a MutableStateFlow screen state and a PasswordCreationScreenArgs snapshot. Input
 * actions write into the state. A submit action checks length and match, then either shows an
 * error or sets Loading and hands off to PasswordsMatchAction on the io dispatcher. Property
 * initializers and the init block run in source order. So uiState exists before init may dispatch
 * an initial check, and changePasswordErrorHandler is built last.
 */
package ge.tnet.superapp.features.auth.presentation.password.creation.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.api.AuthApi
import app.auth.AuthAction
import creationactions.PasswordType
import passwordcreation.PasswordCreationScreenArgs
import auth.passwordcreation.PasswordCreationScreenState
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import password.creation.vm.ChangePasswordErrorHandler
import password.creation.vm.PasswordsMatchAction
import strings.isAtLeastEightChars
import dispatchers.AddressDispatchers
import analytics2.AnalyticsHolder as Analytics
import validation.PasswordValidationError

class PasswordCreationScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val repository: AuthApi, val dispatchers: AddressDispatchers,
    private val analytics: Analytics,
) : SuperViewModel(actionDispatcher) {

    /**
     * Assigned only in the init block. Unlike uiState, it keeps flowType as the raw Int and also
     * carries the email, otpCode, destination, analytics name and route arguments.
     */
    val initialParams: PasswordCreationScreenArgs

    /**
     * Returns null once an action is handled here, and returns any other action unchanged so it is
     * not consumed.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is AuthAction.CheckPasswordsMatch -> {
                analytics.analyticsReporter.trackEvent("onboarding: password submit", null)

                val currentDemoState = uiState.value
                // Both checks read the same snapshot. Fields holding different text always take
                // the error branch, while identical text makes the outcome rest only on
                // isAtLeastEightChars.
                val passwordValid = currentDemoState.password.isAtLeastEightChars()
                val passwordsMatch = currentDemoState.password == currentDemoState.confirmPassword

                if (passwordsMatch && passwordValid) {
                    // Inputs stay enabled while Loading is shown. The follow-up runs on
                    // dispatchers.io, so onAction returns before PasswordsMatchAction finishes.
                    uiState.update {
                        it.copy(
                            state = UiState.Loading,
                            passwordInputEnabled = true,
                            confirmPasswordInputEnabled = true,
                        )
                    }
                    viewModelScope.launch(dispatchers.io) {
                        PasswordsMatchAction(this@PasswordCreationScreenViewModel)()
                    }


                } else {
                    uiState.update {
                        it.copy(
                            state = UiState.Error(throwable = PasswordValidationError()),
                            passwordInputEnabled = true,
                            confirmPasswordInputEnabled = true,
                        )
                    }
                }
            }

            is AuthAction.PasswordsInput -> uiState.update {
                when (action.type) {
                    // Each input writes only the field named by action.type and resets state to
                    // OK, which clears an earlier validation error.
                    PasswordType.PASSWORD -> it.copy(
                        password = action.password,
                        state = UiState.OK,
                    )

                    PasswordType.CONFIRM_PASSWORD -> it.copy(
                        confirmPassword = action.password,
                        state = UiState.OK,
                    )
                }


            }

            else -> return action
        }
        return null
    }


    /**
     * Missing string arguments become "" and a missing visibility flag becomes false. flowType is
     * used as an index into FlowType.entries, so a missing value picks the first entry and 1 picks
     * the second, while a value outside the entries throws.
     */
    val uiState = MutableStateFlow<PasswordCreationScreenState>(

        PasswordCreationScreenState(
            password = savedStateHandle.get<String>("demoPassword")?.let { it.decodeUrlArgument() } ?: "",
            confirmPassword = savedStateHandle.get<String>("demoConfirmPassword")?.let { it.decodeUrlArgument() } ?: "",
            confirmPasswordInitiallyVisible = savedStateHandle.get<Boolean>("confirmPasswordInitiallyVisible")
                ?: false,
            flowType = FlowType
                .entries[savedStateHandle["flowType"] ?: 0],
        )
    )

    init {
        initialParams =
            PasswordCreationScreenArgs(
                demoPassword = savedStateHandle.get<String>("demoPassword")?.let { it.decodeUrlArgument() } ?: "",
                demoConfirmPassword = savedStateHandle.get<String>("demoConfirmPassword")
                    ?.let { it.decodeUrlArgument() } ?: "",
                checkInitially = savedStateHandle.get<Boolean>("checkInitially") ?: false,
                confirmPasswordInitiallyVisible = savedStateHandle.get<Boolean>("confirmPasswordInitiallyVisible")
                    ?: false,
                flowType = savedStateHandle["flowType"] ?: 0,
                email = savedStateHandle.get<String>("email")?.let { it.decodeUrlArgument() } ?: "",
                otpCode = savedStateHandle.get<String>("otpCode")?.let { it.decodeUrlArgument() } ?: "",
                destination = savedStateHandle.get<String>("destination")?.let { it.decodeUrlArgument() } ?: "",
                analyticsScreenName = savedStateHandle.get<String>("analyticsScreenName")
                    ?.let { it.decodeUrlArgument() } ?: "",
                popUpToRoute = savedStateHandle.get<String>("popUpToRoute")?.let { it.decodeUrlArgument() } ?: "",
            )
        // When the arguments ask for it, the screen submits at once through the dispatcher, using
        // the demo passwords already loaded into uiState.
        if (initialParams.checkInitially) {
            actionDispatcher.dispatch(AuthAction.CheckPasswordsMatch)
        }
    }

    val changePasswordErrorHandler = ChangePasswordErrorHandler(this)
}
