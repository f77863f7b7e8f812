/*
 * Runs a two-stage sign-in screen: the user first enters an identifier (phone number or email),
 * then a password, and social sign-in is handled as well. The navigation arguments build the
 * initial state. Init then branches on the auth type: Facebook and Google either start
 * AuthFlowHandler.authenticate on IO or show an error, while other types open an onboarding dialog
 * and validate input. User input and submit actions reach onAction. Whether passwordState is null
 * marks the stage: submit either looks the user up through FindUserCoroutine or hands off to the
 * selection handler. Those coroutines receive the same state flow and write their results into it.
 */
package ge.tnet.superapp.features.auth.presentation.signIn.vm

import app.navigation.decodeUrlArgument
import app.navigation.encodeUrlArgument
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.navigation.models.auth.AuthType
import ge.tnet.superapp.core.navigation.models.auth.SocialAuthError
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.InputState
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.models.AccountPlatform

import accountselection.AccountSelectionDependencies
import accountselection.AuthFlowHandler
import accountselection.FindUserCoroutine

import app.navigation.args.SignInScreenArgs

import app.auth.taldarel.TaldaRelBottomScreenRoute

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction

import app.navigation.actions2.LaunchAuthAction

import app.auth.flow.AuthAction

import common.CommonUtils

import phonevalidation.PhoneNumberValidator

import analytics2.AnalyticsHolder as Analytics

import signinaction.SignInAction

import bu.AccountSelectionAction

import auth.signin.SignInScreenState

class SignInScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val authUseCases: AccountSelectionDependencies,
    authFlowHandler: AuthFlowHandler,
    val analytics: Analytics
) : SuperViewModel(actionDispatcher) {

    /**
     * socialAuthError is mandatory, and its absence throws NullPointerException. authType and
     * flowType default to 0, and every string argument is URL-decoded, defaulting to "".
     */
    val args: SignInScreenArgs = with(savedStateHandle) {
        SignInScreenArgs(
            get<String>("userId")?.let { it.decodeUrlArgument() }.orEmpty(),
            get<Int>("authType") ?: 0,
            get<String>("demoPassword")?.let { it.decodeUrlArgument() }.orEmpty(),
            get<Int>("flowType") ?: 0,
            get<SocialAuthError>("socialAuthError")
                ?: throw NullPointerException("parcel value not found"),
            get<String>("destination")?.let { it.decodeUrlArgument() }.orEmpty(),
            get<String>("analyticsScreenName")?.let { it.decodeUrlArgument() }.orEmpty(),
            get<String>("popUpToRoute")?.let { it.decodeUrlArgument() }.orEmpty(),
        )
    }

    /**
     * The password field exists only when demoPassword is non-blank. For example, "" gives null,
     * so the screen starts at the identifier stage, while "abc" gives Password("abc").
     * args.authType must be a valid AuthType ordinal; 0 picks the first entry.
     */
    val state = MutableStateFlow(
        SignInScreenState(
            uiState = UiState.OK,
            userIdentifierState = InputState.Text(
                text = args.userId
            ),
            passwordState = args.demoPassword.isBlank()
                .not()
                .takeIf { it }
                ?.let { InputState.Password(text = args.demoPassword) },
            account = null,
            canProceed = false,
            authType = AuthType.entries[args.authType],
            socialAuthError = args.socialAuthError,
            destination = args.destination,
            popUpToRoute = args.popUpToRoute
        )
    )

    init {
        // Captured before launching, so the coroutine does not depend on later reads of args.
        val userIdentifier = args.userId

        when (state.value.authType) {
            // Social sign-in types skip the onboarding dialog and the initial input validation.
            AuthType.FACEBOOK, AuthType.GOOGLE -> {
                when (state.value.socialAuthError) {
                    // No error was reported, so the authentication runs off the main thread and
                    // reports back by writing into state.
                    SocialAuthError.NONE -> {
                        val authType = state.value.authType
                        viewModelScope.launch(authFlowHandler.dispatchers.io) {
                            authFlowHandler.authenticate(
                                state,
                                authType,
                                userIdentifier,
                                args.destination,
                                args.popUpToRoute
                            )
                        }
                    }

                    // A reported social error shows an error state with an empty Throwable. Other
                    // error values leave the state as it is.
                    SocialAuthError.OTHER, SocialAuthError.MISSING_EMAIL -> {
                        state.update { it.copy(uiState = UiState.Error(Throwable())) }
                    }

                    else -> Unit
                }
            }

            else -> {
                // the onboarding dialog is skipped when coming from the password reset flow
                if (FlowType.PASSWORD_RESET.ordinal != args.flowType)
                    // Opens the onboarding dialog by route name.
                    actionDispatcher.dispatch(
                        NavigateAction(
                            "OnboardingDialogScreen"
                        )
                    )
                // Runs so that canProceed already reflects a prefilled userId.
                validateInput()
            }
        }
    }

    /**
     * Does nothing.
     */
    fun onStart() {}

    fun validateInput() {
        state.update {
            it.copy(
                userIdentifierState = it.userIdentifierState.copy(
                    // a 9-digit number not starting with 5 gets an empty error message
                    errorMessage = it.userIdentifierState.text
                        .takeUnless { _ ->
                            it.canProceed
                        }
                        ?.takeIf { userTypedText ->
                            userTypedText.length == 9
                                    && userTypedText.toIntOrNull() != null
                                    && userTypedText.startsWith("5").not()
                        }
                        ?.let { "" }
                ),
                canProceed = when (it.passwordState) {
                    null -> PhoneNumberValidator.isValidPhoneNumber(it.userIdentifierState.text) ||
                            CommonUtils.isValidEmail(it.userIdentifierState.text, onboarding = true)

                    else -> (PhoneNumberValidator.isValidPhoneNumber(it.userIdentifierState.text) ||
                            CommonUtils.isValidEmail(it.userIdentifierState.text, onboarding = true))
                        .takeIf { isUserIdentifierValid -> isUserIdentifierValid }
                        ?.takeIf { _ -> it.passwordState!!.text.isNotEmpty() } != null
                }
            )
        }
    }

    override fun onAction(action: Action) = when (action) {
        is SignInAction.PasswordResetClick -> {
            analytics.analyticsReporter.trackEvent("onboarding: password reset click", null)
            // Values are URL-encoded before going into the route string.
            val identifier = state.value.userIdentifierState.text.encodeUrlArgument()
            val destination = state.value.destination.encodeUrlArgument()
            val popUpToRoute = state.value.popUpToRoute.encodeUrlArgument()
            actionDispatcher.dispatch(
                NavigateAction(
                    "PasswordResetScreen?userIdentifier=$identifier,destination=$destination,popUpToRoute=$popUpToRoute"
                )
            )
            null
        }

        is SignInAction.InputChange -> {
            // Editing the identifier drops the password field and returns the screen to the
            // identifier stage. A password edit applies only if the field exists; otherwise
            // passwordState stays null.
            state.update {
                when (action.inputType) {
                    SignInAction.InputType.EMAIL -> {
                        it.copy(
                            userIdentifierState = it.userIdentifierState.copy(
                                text = action.text,
                                errorMessage = null
                            ),
                            passwordState = null
                        )
                    }

                    SignInAction.InputType.PASSWORD -> {
                        it.copy(
                            passwordState = it.passwordState
                                ?.let { state ->
                                    state.copy(
                                        text = action.text,
                                        errorMessage = null
                                    )
                                }
                        )
                    }
                }
            }
            // Re-derives canProceed and the identifier error after every edit.
            validateInput()
            null
        }

        is SignInAction.Submit -> {
            // A present password field means the identifier stage is done, so the credentials go
            // to the selection handler.
            if (state.value.passwordState != null) {
                analytics.analyticsReporter.trackEvent("onboarding: login submit", null)
                val selectionHandler = authUseCases.selectionHandler
                val destination = state.value.destination
                val popUpToRoute = state.value.popUpToRoute
                // The handler gets this coroutine's scope and the shared state, and it writes the
                // sign-in outcome into that state.
                viewModelScope.launch(selectionHandler.dispatchers.default) {
                    selectionHandler(this, state, destination, popUpToRoute)
                }
            } else {
                val errorMapper = authUseCases.errorMapper
                val identifier = state.value.userIdentifierState.text
                // Here the email is checked with onboarding = false, while validateInput uses
                // true.
                if (!PhoneNumberValidator.isValidPhoneNumber(identifier) &&
                    !CommonUtils.isValidEmail(identifier, onboarding = false)
                ) {
                    // An invalid identifier shows a fixed error message and no lookup starts.
                    state.update {
                        it.copy(uiState = UiState.Error(Exception("მითითებული ფორმატი არასწორია")))
                    }
                } else {
                    // Loading is shown and any identifier error is cleared before the lookup
                    // starts.
                    state.update {
                        it.copy(
                            uiState = UiState.Loading,
                            userIdentifierState = it.userIdentifierState.copy(errorMessage = null)
                        )
                    }
                    // The lookup uses the navigation-argument destination and popUpToRoute, not
                    // the values held in state.
                    viewModelScope.launch(errorMapper.dispatchers.io) {
                        FindUserCoroutine(errorMapper, identifier, state, args.destination, args.popUpToRoute).invoke()
                    }
                }
            }
            null
        }

        is SignInAction.UsernameSubmit -> {
            // Tracked every time, before the state changes.
            analytics.analyticsReporter.trackEvent("onboarding: username submit", null)
            // Moves to the password stage with an empty password. Account and destination come
            // from the action, and a null popUpToRoute becomes "".
            state.update {
                it.copy(
                    passwordState = InputState.Password(),
                    account = action.account,
                    destination = action.destination,
                    popUpToRoute = action.popUpToRoute.orEmpty()
                )
            }
            // With the password still empty, canProceed turns false here.
            validateInput()
            null
        }

        is AccountSelectionAction.ConfirmEmailSelection -> {
            // The confirmed account's email replaces the identifier text, and the screen moves to
            // the password stage with an empty password.
            state.update {
                it.copy(
                    userIdentifierState = it.userIdentifierState.copy(
                        text = action.account.email
                    ),
                    passwordState = InputState.Password(),
                    account = action.account
                )
            }
            validateInput()
            // Returned so that other handlers, such as SelectAccountViewModel's back navigation,
            // still see it.
            action
        }

        is AuthAction.OTPCodeAccepted -> {
            // Only the AUTH flow is handled here; any other flow type passes the action on.
            if (action.flowType == FlowType.AUTH) {
                val identifier = state.value.userIdentifierState.text
                // The AUTH flow requires both accountMergingAPIModel and userInfoResponseAPIModel
                // to be non-null, and the !! operators throw otherwise.
                val accountMerging = action.accountMergingAPIModel!!
                // Each merging platform is copied into an AccountPlatform whose fourth field is
                // false, and the built route is dispatched as navigation.
                TaldaRelBottomScreenRoute.buildRoute(
                    userIdentifier = identifier,
                    mergeToken = accountMerging.merge_token,
                    platforms = ArrayList(
                        accountMerging.platforms
                            .map { model ->
                                AccountPlatform(
                                    model.platform,
                                    model.disabled,
                                    model.title,
                                    false
                                )
                            }
                    ),
                    userInfo = action.userInfoResponseAPIModel!!,
                    destination = args.destination,
                    popUpToRoute = args.popUpToRoute
                ).let { route ->
                    actionDispatcher.dispatch(NavigateAction(route))
                }
                null
            } else {
                action
            }
        }

        is LaunchAuthAction.ResetAuth -> {
            // Resetting auth simply leaves this screen.
            actionDispatcher.dispatch(PopBackStackAction)
            null
        }

        else -> action
    }
}
