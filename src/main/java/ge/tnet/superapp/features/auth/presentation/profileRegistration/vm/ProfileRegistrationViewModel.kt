/*
 * Runs the profile registration screen. At creation it reads navigation arguments from the
 * SavedStateHandle into a fixed ProfileRegistrationScreenArgs and uses them to seed a
 * MutableStateFlow of screen state. Dispatched actions then edit that state, and canProceed is
 * recomputed after each relevant change. ProceedFlow chooses by flow type whether to send the user
 * to OTP verification, register, update additional info, or continue to the destination.
 * OTPCodeAccepted stores the SMS code before taking the same branches, and makeRegisterCall relies
 * on that order.
 */
package ge.tnet.superapp.features.auth.presentation.profileRegistration.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.api.AuthApi
import app.auth.flow.AuthAction
import datepicker.DatePickerAction
import dates.DateFormatter
import dispatchers.AddressDispatchers
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import accountselection.MergeUserProfileHandler
import accountselection.proceedToDestination
import phonevalidation.PhoneNumberValidator
import app.profile.registration.ProfileRegistrationScreenState as ProfileRegistrationState
import app.navigation.args.OtpScreenRoutes
import app.navigation3.ProfileRegistrationScreenArgs
import signup.action.SignupAction
import auth.token.TokenHolder
import analytics2.AnalyticsHolder as OnboardingAnalytics

/**
 * The three injected collaborators used on submit are the auth API for registration, the token
 * holder for verification and session state, and the analytics holder for onboarding events.
 */
class ProfileRegistrationViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val repository: AuthApi,
    val dispatchers: AddressDispatchers,
    val profileUseCase: MergeUserProfileHandler,
    val tokenHolder: TokenHolder,
    val analytics: OnboardingAnalytics,
) : SuperViewModel(actionDispatcher) {

    /**
     * Holds the raw navigation arguments, which never change after init. The flow-type checks
     * compare the editable state against it, for example to detect a changed phone number.
     */
    val registrationState: ProfileRegistrationScreenArgs
    /**
     * Holds the live screen state. Every action handler changes it through update/copy instead of
     * replacing the object.
     */
    val state: MutableStateFlow<ProfileRegistrationState>


    init {
        // Missing arguments fall back to "" for strings, 0L for the date, false for flags, 0 for
        // the gender and flow-type indices, and empty arrays for lists. String values are
        // URL-decoded.
        registrationState = ProfileRegistrationScreenArgs(
            savedStateHandle.get<String>("phoneNumber")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<String>("username")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<Long>("selectedDate") ?: 0L,
            savedStateHandle.get<Boolean>("openDatePicker") ?: false,
            savedStateHandle.get<Int>("gender") ?: 0,
            savedStateHandle.get<Int>("flowType") ?: 0,
            savedStateHandle.get<Array<String>>("phoneNumberListInitially")?.map { it.decodeUrlArgument() }?.toTypedArray() ?: emptyArray(),
            savedStateHandle.get<String>("email")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<String>("password")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<String>("passwordRepeat")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<Array<String>>("selectedPlatforms")?.map { it.decodeUrlArgument() }?.toTypedArray() ?: emptyArray(),
            savedStateHandle.get<String>("mergeToken")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<String>("sessionToken")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<Boolean>("otpCheckRequired") ?: false,
            savedStateHandle.get<Boolean>("checkPhoneOnLaunch") ?: false,
            savedStateHandle.get<String>("destination")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<String>("analyticsScreenName")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<String>("popUpToRoute")?.let { it.decodeUrlArgument() } ?: "",
        )
        state = MutableStateFlow(
            ProfileRegistrationState(
                selectedGender = Gender.entries[registrationState.gender],
                flowType = FlowType.entries[registrationState.flowType],
                state = UiState.OK,
                selectedDate = if (registrationState.selectedDate == 0L) null else Date(registrationState.selectedDate),
                openDatePicker = false,
                phoneNumber = if (registrationState.phoneNumber.isBlank()) {
                    // If no phone number was passed, the first pre-filled number is used instead.
                    // For example, a blank number with the list ["a", "b"] yields "a", and an
                    // empty list yields "".
                    registrationState.phoneNumberListInitially.firstOrNull() ?: ""
                } else {
                    registrationState.phoneNumber
                },
                username = registrationState.username,
                email = registrationState.email,
                phoneNumberInputEnabled = true,
                true,
                smsCode = null,
                canProceed = false,
                phoneNumberListInitially = registrationState.phoneNumberListInitially.toList(),
                mergeToken = registrationState.mergeToken,
                selectedPlatforms = registrationState.selectedPlatforms.toList(),
            )
        )
        // This checks the phone number argument, not the resolved state number, so a number taken
        // only from phoneNumberListInitially does not trigger the automatic proceed.
        if (registrationState.checkPhoneOnLaunch && registrationState.phoneNumber.length > 0) {
            actionDispatcher.dispatch(SignupAction.ProceedFlow)
        }
        // Computes canProceed from the initial values, so a screen restored with complete data
        // starts enabled.
        updateSubmitEnabled()
    }

    /**
     * successResId becomes the OTP screen's title override. The registration flow passes -1, and
     * the other flows pass R.string.login_action.
     */
    fun checkPhoneNumber(successResId: Int) {
        if (PhoneNumberValidator.isValidPhoneNumber(state.value.phoneNumber)) {
            viewModelScope.launch(Dispatchers.Main) {
                // The state shows Loading for a fixed 500 ms and returns to OK before navigating.
                // No network call happens here.
                state.update { it.copy(state = UiState.Loading) }
                delay(500)
                state.update { it.copy(state = UiState.OK) }
                // The route always uses the REGISTRATION flow ordinal, even when called from the
                // AUTH or UPDATE_ADDITIONAL_INFO branches. A null merge token is sent as "".
                val destination = OtpScreenRoutes.buildOtpRoute(
                    flowType = FlowType.REGISTRATION.ordinal,
                    userIdentifier = state.value.phoneNumber,
                    mergeToken = state.value.mergeToken ?: "",
                    titleResIdOverride = successResId,
                    destination = registrationState.destination
                )
                actionDispatcher.dispatch(NavigateAction(destination))
            }
        } else {
            // An invalid number does not navigate. It sets an Error state and keeps the phone
            // input enabled so the user can correct it.
            state.update {
                it.copy(state = UiState.Error(Exception("მითითებული ნომერი არასწორია")), phoneNumberInputEnabled = true)
            }
        }
    }

    override fun onCleared() {

    }

    fun proceedToDestination() {
        // Passes the view model scope, the shared state flow and the destination argument to the
        // merge handler, which continues the flow from there.
        profileUseCase.proceedToDestination(viewModelScope, state, registrationState.destination)
    }

    /**
     * Needs both a selected date and an SMS code; a missing date is reported as an error and the
     * code is asserted non-null, so it is only reached after OTPCodeAccepted has stored the code.
     */
    fun makeRegisterCall() { // after otp code accepted
        // Loading is set before the coroutine starts, so the UI reacts at once, even if the
        // missing-date check below turns it into an Error.
        state.update { it.copy(state = UiState.Loading) }
        viewModelScope.launch(dispatchers.dispatcher) {
            val selectedDate = state.value.selectedDate ?: run {
                state.update { it.copy(state = UiState.Error(IllegalStateException("Birth date is missing"))) }
                return@launch
            }
            // Email and both passwords come from the navigation arguments, while username, gender,
            // birth date and phone come from the current state. Gender is sent as its enum
            // ordinal, and both consent flags are always true.
            val result = repository.registerUser(
                email = registrationState.email,
                username = state.value.username,
                password = registrationState.password,
                repeatPassword = registrationState.passwordRepeat,
                gender = state.value.selectedGender.ordinal,
                birthDate = DateFormatter.format(selectedDate),
                phoneNumber = state.value.phoneNumber,
                smsCode = state.value.smsCode!!,
                profilingPermitted = true,
                termsOfUsePermitted = true,
            )
            // If user_info is null, the token holder's phone-verified flag is left as it was, and
            // the success redirect still runs.
            result.onSuccess {
                it.user_info?.let {
                    tokenHolder.setPhoneNumberVerified(it.phone_number_verified)
                }
                // The redirect runs in a new coroutine on the view model scope's default
                // dispatcher, not on the injected dispatcher used for the network call.
                viewModelScope.launch {
                    redirectToSuccessCoroutine(this)
                }
            }.onFailure { e ->
                state.update { it.copy(state = UiState.Error(e)) }
            }
        }
    }

    fun updateSubmitEnabled() {
        state.update {
            // All four conditions must hold. For example, username "ab", gender male and a valid
            // phone but no date gives canProceed = false.
            val enabled = (state.value.username.isNotEmpty()) && state.value.selectedGender != Gender.empty && PhoneNumberValidator.isValidPhoneNumber(
                state.value.phoneNumber
            ) && state.value.selectedDate != null
            it.copy(canProceed = enabled)
        }
    }

    /**
     * Returns null when this view model handled the action. Any other action is returned unchanged
     * so the caller can pass it on.
     */
    override fun onAction(action: Action) : Action? {
        when (action) {
            is AuthAction.OTPCodeAccepted -> {
                // The code is saved first, because makeRegisterCall asserts smsCode is non-null.
                state.update { it.copy(smsCode = action.code) }
                when (state.value.flowType) {
                    FlowType.UPDATE_ADDITIONAL_INFO -> {
                        viewModelScope.launch(dispatchers.dispatcher) {
                            updateAdditionalInfoCoroutine(this)
                        }
                    }

                    FlowType.REGISTRATION -> {
                        makeRegisterCall()
                    }

                    FlowType.AUTH -> {
                        proceedToDestination()
                    }

                    else -> {
                        // The remaining flow types only log. The code is stored, but nothing else
                        // happens.
                        Timber.d("Not handled OTPCodeAccepted for ${state.value.flowType}")
                    }
                }
            }

            is SignupAction.ProceedFlow -> {
                // Gender is mapped to "", "M" or "F" for the analytics parameter.
                val genderStr = when (state.value.selectedGender) {
                    Gender.empty -> ""
                    Gender.male -> "M"
                    Gender.female -> "F"
                }
                val gender = "gender" to genderStr
                // This event is sent on every ProceedFlow, whatever the flow type and whether or
                // not a later step succeeds.
                analytics.analyticsReporter.trackEvent("onboarding: merge finish", mapOf(gender))
                when (state.value.flowType) {
                    FlowType.REGISTRATION -> {
                        val code = state.value.smsCode
                        // Without a stored code, the user is sent to OTP verification first. Once
                        // OTPCodeAccepted has stored a code, a repeated ProceedFlow registers
                        // directly.
                        if (code.isNullOrBlank()) {
                            checkPhoneNumber(-1)
                        } else {
                            makeRegisterCall()
                        }
                    }

                    FlowType.AUTH -> {
                        // Login goes through OTP only when the arguments ask for it. Otherwise it
                        // continues straight to the destination.
                        if (registrationState.otpCheckRequired) {
                            checkPhoneNumber(R.string.login_action)
                        } else {
                            proceedToDestination()
                        }
                    }

                    FlowType.UPDATE_ADDITIONAL_INFO -> {
                        // OTP is skipped only if the phone number is unchanged from the argument
                        // and no check is required. Editing the number forces verification.
                        if (registrationState.phoneNumber == state.value.phoneNumber && !registrationState.otpCheckRequired) {
                            viewModelScope.launch(dispatchers.dispatcher) {
                                updateAdditionalInfoCoroutine(this)
                            }
                        } else {
                            checkPhoneNumber(R.string.login_action)
                        }
                    }

                    else -> {}
                }
            }

            is SignupAction.ActionPhoneNumberInput -> {
                // This event is sent on every phone input action, before the state changes.
                analytics.analyticsReporter.trackEvent("onboarding: email number bind", null)
                state.update { it.copy(phoneNumber = action.phoneNumber) }
                updateSubmitEnabled()
            }

            is SignupAction.ActionUsernameInput -> {
                state.update { it.copy(username = action.username) }
                updateSubmitEnabled()
            }

            is DatePickerAction -> {
                state.update { it.copy(selectedDate = action.date) }
                updateSubmitEnabled()
            }

            is SignupAction.OpenDatePickerAction -> {
                // This only toggles the picker flag. It does not affect canProceed.
                state.update { it.copy(openDatePicker = action.open) }
            }

            is SignupAction.SelectGender -> {
                state.update { it.copy(selectedGender = action.gender) }
                updateSubmitEnabled()
            }

            is SignupAction.ClearSessionToken -> {
                // The token is cleared before the back navigation is dispatched.
                tokenHolder.setToken(null)
                actionDispatcher.dispatch(PopBackStackAction)
            }

            else -> {
                return action
            }
        }
        return null
    }
}
