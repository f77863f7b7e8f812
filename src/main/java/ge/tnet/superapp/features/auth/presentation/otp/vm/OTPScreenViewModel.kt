/*
 * Drives a one-time-code screen used by several account flows. It rebuilds its navigation
 * arguments from SavedStateHandle and seeds one MutableStateFlow of screen state. The same flow
 * object is handed to the timeout, error and merge-token handlers, so their writes land where this
 * class writes. Actions reach onAction: an edit updates the code, a resend either resumes a stored
 * lockout or asks for a new code (for email flows it revalidates the address), and a check sends
 * the identifier and the entered code to AuthApi. A verified code ends in completeFlow or a
 * flow-specific coroutine, and completeFlow picks the navigation from the authorization action's
 * ordinal.
 */
package ge.tnet.superapp.features.auth.presentation.otp.vm

import app.navigation.decodeUrlArgument
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.errors.InvalidMergeTokenException
import auth.errors.OtpTimeOutException
import auth.errors.RetryException
import auth.otp.ErrorStateUpdater
import auth.otp.InvalidMergeTokenHandler
import auth.otp.OtpTimeoutHandler
import auth.otp.RedirectToPasswordCreationCoroutine
import auth.otp.UpdatePersonalInformationCoroutine
import auth.otp.ResendActivationCodeCoroutine
import auth.otp.ResendActivationCodeDelayCoroutine
import bt.OTPScreenState as OtpScreenState
import app.auth.api.AuthApi
import app.navigation.args.OTPScreenArgs
import app.auth.flow.AuthAction
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import app.data.request.GetDataRequest
import app.navigation3.ProfileRegistrationRoutes
import app.navigation3.profileRegistrationRoute
import app.successscreen.SuccessScreenArgs as SuccessScreenRoute
import app.successscreen.buildRoute
import analytics2.AnalyticsHolder as AnalyticsTracker
import auth.otp.verifyEmailValidationAction
import dates.DateFormatter
import dispatchers.AddressDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import otp.preferences.OTPPreferencesImpl
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import phonevalidation.PhoneNumberValidator

/**
 * The helper coroutine classes, such as ResendActivationCodeCoroutine and CheckCodeNumberRetry,
 * receive this whole instance rather than single values.
 */
class OTPScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val repository: AuthApi,
    val dispatchers: AddressDispatchers,
    val resendHandler: OtpTimeoutHandler,
    val errorHandler: ErrorStateUpdater,
    val captchaHandler: InvalidMergeTokenHandler,
    val lockoutStore: OTPPreferencesImpl,
    analytics: AnalyticsTracker
) : SuperViewModel(actionDispatcher) {

    /**
     * Each string argument is URL-decoded when present and becomes an empty string when absent. A
     * missing flowType gives 0, which selects the first FlowType entry, and a missing
     * titleResIdOverride gives 0.
     */
    val args = OTPScreenArgs(
        flowType = savedStateHandle["flowType"] ?: 0,
        userIdentifier = savedStateHandle.get<String>("userIdentifier")?.let { it.decodeUrlArgument() } ?: "",
        profileEdit = savedStateHandle["profileEdit"] ?: false,
        mergeToken = savedStateHandle.get<String>("mergeToken")?.let { it.decodeUrlArgument() } ?: "",
        password = savedStateHandle.get<String>("password")?.let { it.decodeUrlArgument() } ?: "",
        personalDetailsField = savedStateHandle.get<PersonalInformationField>("personalDetailsField"),
        titleResIdOverride = savedStateHandle["titleResIdOverride"] ?: 0,
        newEmail = savedStateHandle.get<String>("newEmail")?.let { it.decodeUrlArgument() } ?: "",
        destination = savedStateHandle.get<String>("destination")?.let { it.decodeUrlArgument() } ?: "",
        popUpToRoute = savedStateHandle.get<String>("popUpToRoute")?.let { it.decodeUrlArgument() } ?: ""
    )

    /**
     * Created in init and shared by reference with resendHandler, errorHandler and captchaHandler,
     * so their updates reach the screen through the same flow.
     */
    val state: MutableStateFlow<OtpScreenState>

    init {
        val initialFlowType = args.flowType
        // The stored number is used as an ordinal, so a value outside the enum's range throws
        // here, and reordering FlowType changes which flow a saved argument selects.
        val flowType = FlowType.entries[initialFlowType]

        // An override of -1 means "use the flow's default title"
        val title = args.titleResIdOverride.takeIf { it != -1 } ?: when(flowType) {
            FlowType.AUTH -> R.string.login_action
            FlowType.UPDATE_ADDITIONAL_INFO -> R.string.password_recovery_screen_title
            FlowType.REGISTRATION -> R.string.registration_action
            FlowType.PASSWORD_RESET -> R.string.password_recovery_screen_title
            FlowType.MAIL_ACTIVATION -> R.string.mail_activation_screen_title
            FlowType.PERSONAL_DETAILS -> R.string.personal_details_update_phone_number
            FlowType.PASSWORD_CHANGE -> 0
            FlowType.CREATE_TEMPLATE, FlowType.EDIT_TEMPLATE -> 0

        }

        // Empty newEmail and mergeToken arguments become null, so later code only has to test for
        // null. For example, a resend in an email flow revalidates only when mergeToken is
        // non-null.
        state = MutableStateFlow(
            OtpScreenState(
                titleResId = title,
                codeNumber = "",
                state = UiState.OK,
                flowType = flowType,
                userIdentifier = args.userIdentifier,
                newEmail = args.newEmail.takeIf { it.isNotEmpty() },
                mergeToken = args.mergeToken.takeIf { it.isNotEmpty() },
                profileEdit = args.profileEdit,
                personalDetailsField = args.personalDetailsField,
                otpBlocked = false,
                codeInPutEnabled = true,
                nextResendRetryInSeconds = 0,
                nextResendRetryInSecondsFormatted = "",
                nextResendRetryInDate = 0L,
                otpCheckAttempts = 0,
                resendEnabled = true,
                confirmButtonEnabled = false,
            )
        )
        // These assignments must come before the resend dispatch below, because that dispatch can
        // lead to startTimeout or showError writing to the flow.
        resendHandler.state = state
        errorHandler.state = state
        captchaHandler.state = state

        // The onboarding analytics event is sent only for the mail-activation flow.
        if (state.value.flowType == FlowType.MAIL_ACTIVATION) {
            analytics.analyticsReporter.trackEvent("onboarding: email activate", null)
        }

        // Dispatching the same action that onAction handles sends the first code through the same
        // path as a manual resend, lockout check included, if the dispatcher delivers it to this
        // view model.
        actionDispatcher.dispatch(
            AuthAction.ResendActivationCodeAction(
                state.value.userIdentifier,
                state.value.flowType,
                state.value.mergeToken
            )
        )
    }

    override fun onCleared() {}

    /**
     * Returns null for the three handled action types and returns any other action unchanged,
     * leaving it to the caller.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is AuthAction.CheckCodeNumber -> {
                // Registration checks and every profile-edit check go straight to checkCodeNumber,
                // whatever the flow. Its first argument is the action's user identifier.
                if(action.flowType == FlowType.REGISTRATION || action.fromProfileEdit ){
                    checkCodeNumber(action.userIdentifier, action.flowType, action.fromProfileEdit)
                } else when (action.flowType) {
                    FlowType.MAIL_ACTIVATION, FlowType.AUTH -> {
                        // The code is read before the state switches to Loading and is then
                        // verified on the io dispatcher. Flows not listed below are ignored.
                        val code = state.value.codeNumber
                        state.update {
                            it.copy(state = UiState.Loading)
                        }
                        viewModelScope.launch(dispatchers.io) { verifyEmailValidationAction(code) }
                    }

                    FlowType.PASSWORD_RESET -> {
                        checkCodeNumber(
                            codeNumber = action.userIdentifier,
                            action.flowType,
                            action.fromProfileEdit
                        )
                    }

                    FlowType.PERSONAL_DETAILS -> {
                        checkCodeNumber(
                            codeNumber = action.userIdentifier,
                            action.flowType,
                            action.fromProfileEdit
                        )
                    }

                    else -> {}
                }

            }

            is AuthAction.CodeNumberChanged -> {
                // The button test uses exact length. Typing "123" leaves it disabled, "1234"
                // enables it, and "12345" disables it again. Resetting to OK clears an earlier
                // error as soon as the user edits.
                state.update {
                    it.copy(
                        codeNumber = action.codeNumber,
                        state = UiState.OK,
                        confirmButtonEnabled = action.codeNumber.length == 4,
                    )
                }
            }

            is AuthAction.ResendActivationCodeAction -> {
                when {
                    // The code path covers any identifier that passes PhoneNumberValidator. It
                    // also covers every registration and password-reset request, even when the
                    // identifier is not a phone number.
                    PhoneNumberValidator.isValidPhoneNumber(state.value.userIdentifier) || (state.value.flowType == FlowType.REGISTRATION ||
                            state.value.flowType == FlowType.PASSWORD_RESET) -> {

                        val phone = state.value.userIdentifier
                        // runBlocking makes the caller wait for the stored lockout end time. That
                        // time is compared in milliseconds with System.currentTimeMillis.
                        val lockoutUntil = runBlocking { lockoutStore.getOTPTimeoutById(phone) }
                        val now = System.currentTimeMillis()

                        // If lockoutUntil is 60000 ms after now, no request is sent and
                        // ResendActivationCodeDelayCoroutine gets both times. A lockout time at or
                        // before now takes the else branch, which sends a new code while the state
                        // shows Loading.
                        if (now < lockoutUntil) {
                            state.update {
                                it.copy(state = UiState.OK)
                            }
                            viewModelScope.launch(dispatchers.io) {
                                ResendActivationCodeDelayCoroutine(lockoutUntil, now, this@OTPScreenViewModel)()
                            }

                        } else {
                            state.update {
                                it.copy(state = UiState.Loading)
                            }
                            viewModelScope.launch(Dispatchers.IO) { ResendActivationCodeCoroutine(this@OTPScreenViewModel, phone)() }
                        }
                    }
                    // In email-based flows a resend revalidates the address, but only while a
                    // merge token is held. Without one, nothing changes.
                    state.value.flowType == FlowType.MAIL_ACTIVATION  || state.value.flowType == FlowType.AUTH -> {
                        if (state.value.mergeToken != null) {
                            validateEmail(
                                state.value.userIdentifier,
                                state.value.newEmail,
                                state.value.mergeToken!!
                            )
                        }
                    }


                    else -> {
                        // Any other combination throws out of onAction with the current state in
                        // the message, for example PERSONAL_DETAILS with an identifier that fails
                        // phone validation.
                        throw Throwable("Oops, ${state.value}")
                    }

                }

            }

            else -> return action

        }
        return null
    }

    /**
     * Despite its name, the codeNumber parameter is sent as the user identifier, and the entered
     * code is read from state. An entered code shorter than four characters makes the call do
     * nothing.
     */
    fun checkCodeNumber(
        codeNumber: String,
        flowType: FlowType,
        fromProfileEdit: Boolean
    ) {
        if (state.value.codeNumber.length >= 4) {
            state.update {
                // Input stays locked while the request runs. A verified, unverified or ordinary
                // failed result sets isCodeEditable back to true.
                it.copy(state = UiState.Loading, codeInPutEnabled = false)
            }
            viewModelScope.launch(Dispatchers.IO) {
                // The entered code is read from the state when the request starts. A true result
                // continues the flow, while false only unlocks input and shows no error.
                repository.signInWithCredentials(codeNumber, state.value.codeNumber)
                    .onSuccess { verified ->
                        if (verified) {
                            // The state returns to OK before the flow-specific branch, so the
                            // branches below start from a non-loading state.
                            state.emit(state.value.copy(state = UiState.OK, codeInPutEnabled = true))


                            when (flowType) {

                                FlowType.PERSONAL_DETAILS -> {
                                    // The verified code is captured before the nested launch, so
                                    // UpdatePersonalInformationCoroutine gets the value that
                                    // passed the check.
                                    val otp = state.value.codeNumber
                                    viewModelScope.launch(dispatchers.io) {
                                        UpdatePersonalInformationCoroutine(this@OTPScreenViewModel, codeNumber, otp)()
                                    }
                                }
                                FlowType.PASSWORD_RESET -> {
                                    // The password-creation redirect runs on the main dispatcher,
                                    // while the other follow-ups run on io or directly.
                                    viewModelScope.launch(Dispatchers.Main) {
                                        RedirectToPasswordCreationCoroutine(this@OTPScreenViewModel, codeNumber)()
                                    }
                                }
                                FlowType.AUTH,
                                FlowType.REGISTRATION,
                                FlowType.UPDATE_ADDITIONAL_INFO,
                                FlowType.PASSWORD_CHANGE,
                                FlowType.MAIL_ACTIVATION,
                                FlowType.CREATE_TEMPLATE,
                                FlowType.EDIT_TEMPLATE-> {
                                    // These flows complete with unset and no merge, user or
                                    // session data, so completeFlow chooses its branch from the
                                    // ordinal of unset.
                                    completeFlow(
                                        flowType, fromProfileEdit, AuthorizationActionEnumAPIModel.unset, null, null,
                                        null
                                    )
                                }
                            }
                        } else {
                            state.update { it.copy(state = UiState.OK, codeInPutEnabled = true) }
                        }
                    }.onFailure { error ->
                        when (error) {
                            is RetryException -> {
                                // Input stays locked and errorHandler takes over. When it supplies
                                // a captcha, CheckCodeNumberRetry reruns the check with that
                                // captcha and the original error.
                                errorHandler.showError(error) { captcha ->
                                    viewModelScope.launch {
                                        CheckCodeNumberRetry(this@OTPScreenViewModel, captcha, error)()
                                    }
                                }
                            }
                            else -> state.update { it.copy(state = UiState.Error(error), codeInPutEnabled = true) }
                        }
                    }
            }
        }
    }

    fun completeFlow(
        flowType: FlowType,
        fromProfileEdit: Boolean,
        actionEnum: AuthorizationActionEnumAPIModel,
        mergeInformation: AccountMergingAPIModel?,
        userInfo: UserInfoResponseAPIModel?,
        sessionInfo: SessionAPIModel?
    ) {
        state.update {
            it.copy(
                state = UiState.OK
            )
        }

        // The branches depend on declaration position, not on constant names, so reordering
        // AuthorizationActionEnumAPIModel changes which path runs. Positions other than 2, 3 and 5
        // fall into the last branch.
        when (actionEnum.ordinal) {
            2 -> {
                // Ordinal 2 loads the current user in viewModelScope. Only on success does it pop
                // this screen, open the success screen as an AUTH flow with the caller's
                // destination and popUpToRoute, and request a forced data refresh.
                viewModelScope.launch {
                    repository.getCurrentUser()
                        .onSuccess { userInfo ->
                            actionDispatcher.dispatch(PopBackStackAction)

                            actionDispatcher.dispatch(
                                NavigateAction(
                                    destination = SuccessScreenRoute.buildRoute(
                                        userInfo.firstName,
                                        FlowType.AUTH.ordinal,
                                        args.destination,
                                        args.popUpToRoute
                                    ),
                                    singleTop = true
                                )
                            )

                            actionDispatcher.dispatch(GetDataRequest.ForceRefresh(true))

                        }.onFailure { error ->
                            state.update { it.copy(state = UiState.Error(error)) }
                        }
                }

            }

            3 -> {
                // Ordinal 3 pops this screen and forwards the accepted code together with the
                // merge information and user info.
                actionDispatcher.dispatch(PopBackStackAction)
                actionDispatcher.dispatch(
                    AuthAction.OTPCodeAccepted(
                        state.value.codeNumber, flowType, fromProfileEdit, actionEnum, mergeInformation, userInfo
                    )
                )
            }

            5 -> {
                // Ordinal 5 opens profile registration prefilled from userInfo. It falls back to
                // empty strings, 0 for the birth date, Gender.empty and an empty phone array when
                // userInfo or a field is null. gender_id is used directly as an index into
                // Gender.entries.
                actionDispatcher.dispatch(PopBackStackAction)
                actionDispatcher.dispatch(
                    NavigateAction(
                        ProfileRegistrationRoutes.profileRegistrationRoute(
                            username = userInfo?.first_name ?: "",
                            selectedDate = userInfo?.birth_date?.let {
                                DateFormatter.parse(it).time
                            } ?: 0.toLong(),
                            gender = ((userInfo?.gender_id?.let {
                                Gender.entries[it]
                            })
                                ?: Gender.empty).ordinal,
                            flowType = FlowType.UPDATE_ADDITIONAL_INFO.ordinal,
                            phoneNumber = userInfo?.phone_numbers?.firstOrNull() ?: "",
                            phoneNumberListInitially = (userInfo?.phone_numbers?.toTypedArray()) ?: arrayOf(),
                            email = userInfo?.email ?: "",
                            sessionToken = sessionInfo?.access_token ?: "",
                            destination = args.destination,
                            popUpToRoute = args.popUpToRoute,

                            )
                    )
                )
            }

            else -> {
                // Every other ordinal forwards the accepted code without merge or user info.
                actionDispatcher.dispatch(PopBackStackAction)
                actionDispatcher.dispatch(
                    AuthAction.OTPCodeAccepted(state.value.codeNumber, flowType, fromProfileEdit, actionEnum, null, null)
                )
            }
        }
    }


    /**
     * Sends newEmail when it is present, otherwise the original identifier, along with the merge
     * token, and shows Loading until the result arrives.
     */
    fun validateEmail(
        userNameOrEmail: String,
        newEmail: String?,
        mergeToken: String
    ) {
        state.update {
            it.copy(state = UiState.Loading)
        }
        viewModelScope.launch(dispatchers.io) {
            repository.validateEmail(
                email = newEmail ?: userNameOrEmail,
                mergeToken = mergeToken,

                ).onSuccess { response ->
                state.update {
                    // The merge token from the response replaces the stored one, so the next
                    // resend in an email flow uses it.
                    it.copy(
                        state = UiState.OK,
                        mergeToken = response.merge_token,
                    )
                }
                // A successful send starts the resend countdown from the server's retry_in; the
                // code just sent is open for input.
                resendHandler.startTimeout(response.retry_in, true)
            }.onFailure { error ->
                when (error) {
                    is OtpTimeOutException -> {
                        // A timeout error starts the countdown from the seconds the server
                        // returned. This branch does not change UiState itself.
                        resendHandler.startTimeout(
                            error.seconds,
                            true
                        )
                    }

                    is RetryException -> {
                        // Handled the same way as in checkCodeNumber: once a captcha is supplied,
                        // ValidateEmailRetry reruns the request with it and the original error.
                        errorHandler.showError(error) { captcha ->
                            viewModelScope.launch {
                                ValidateEmailRetry(this@OTPScreenViewModel, captcha, error)()
                            }
                        }
                    }

                    is InvalidMergeTokenException -> {
                        // With a fresh token, this method calls itself with the address that was
                        // actually sent and with newEmail set to null. For example, newEmail N
                        // with identifier U is retried as identifier N with no newEmail, so the
                        // same address goes out again.
                        captchaHandler.handleInvalidMergeTokenException(args.password) { freshMergeToken ->
                            val name = newEmail ?: userNameOrEmail
                            validateEmail(
                                userNameOrEmail = name,
                                mergeToken = freshMergeToken,
                                newEmail = null
                            )
                        }
                    }

                    else -> {
                        // Any other failure is shown as an error state, and the stored merge token
                        // is left unchanged.
                        state.update { it.copy(state = UiState.Error(error)) }
                    }
                }
            }
        }
    }

}
