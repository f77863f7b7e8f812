/*
 * Drives the passcode screen: it creates a new four-digit passcode with a confirmation entry, or
 * checks an entered passcode before signing the user in. Numpad and biometric results arrive as
 * actions in onAction, which edits the private screen state in uiState. That state is exposed as
 * state, joined with the user's name and avatar from biometricManager. A correct passcode or a
 * biometric success runs doAuth, which loads accounts, then the current user, and only then
 * navigates to Home. Wrong entries show an error, and after 500 ms the entry is cleared.
 */
package ge.tnet.superapp.features.passcode.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.api.AuthApi
import app.navigation.actions2.LaunchAuthAction
import app.cart.actions.FetchCartItemCountAction
import dispatchers.AddressDispatchers
import biometric.BiometricAuthState
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.components.inAppNumPad.state.LeftAdditionalButtonType
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import app.notification.permissions.NotificationPermissionContent
import app.numpad2.InAppNumPadKey
import passcode.coroutines.registerPasscodeCoroutine
import passcode.state.PasscodeScreenState
import preferences.AppPreferences
import app.payment.action.ScreenAction
import strings.StringProvider
import app.userprefs.UserPreferences

/**
 * Actions reach this class through SuperViewModel, which calls onAction with the ActionDispatcher
 * it was given.
 */
class PasscodeScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val appPreferences: AppPreferences,
    val biometricManager: UserPreferences,
    val authRepository: AuthApi,
    private val coroutineDispatchers: AddressDispatchers,
    val stringProvider: StringProvider
) : SuperViewModel(actionDispatcher) {

    // total state holder responsible for displaying all pass code screens
    val uiState: MutableStateFlow<PasscodeScreenState>
    /**
     * This is the flow the screen reads. Until a subscriber starts collection, and for 5 seconds
     * after the last one stops, it holds initialState or the last value it got.
     */
    val state: StateFlow<PasscodeScreenState>

    init {
        // The screen's mode must be passed under the key "passcodeType". If it is missing,
        // building the view model throws.
        val startState = savedStateHandle.get<PasscodeType>("passcodeType")
            ?: throw NullPointerException("parcel value not found")

        // The fingerprint key shows on the numpad only when fingerprint login is enabled. fullName
        // and avatarUrl start empty and are filled by the combine below.
        val initialState = PasscodeScreenState(
            uiState = UiState.OK,
            easyAccessType = if (appPreferences.isFingerprintEnabled()) LeftAdditionalButtonType.FINGERPRINT else LeftAdditionalButtonType.NONE,
            passcodeType = startState,
            enteredPasscode = "",
            passcodeCreation = null,
            fullName = "",
            avatarUrl = "",
            )
        uiState = MutableStateFlow(initialState)

        // merges the screen state with the user's name and avatar
        state = combine(uiState, biometricManager.getFullNameFlow(), biometricManager.avatarFlow) { screenState, fullName, avatar ->
            screenState.copy(fullName = fullName, avatarUrl = avatar)
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), initialState)

        // The biometric prompt opens by itself only when signing in and when both passcode and
        // fingerprint are enabled. A successful result comes back as BiometricAuthSuccess, which
        // onAction sends to doAuth.
        if (startState == PasscodeType.AUTH && appPreferences.isPasscodeEnabled() && appPreferences.isFingerprintEnabled()) {
            actionDispatcher.dispatch(LaunchAuthAction.RequestBiometricAuth)
        }
    }

    /**
     * Sets Loading, then runs the two server calls in order on Dispatchers.Default. The first
     * failure stops the run and shows its exception as Error.
     */
    private fun doAuth() {
        uiState.update { it.copy(uiState = ge.tnet.superapp.core.ui.models.UiState.Loading) }

        viewModelScope.launch(Dispatchers.Default) {
            val getAccountsResult = authRepository.getAccounts()

            // Check for an account error first
            getAccountsResult.exceptionOrNull()?.let { accountError ->
                uiState.update { it.copy(uiState = ge.tnet.superapp.core.ui.models.UiState.Error(accountError)) }
                return@launch
            }

            val getMeResult = authRepository.getCurrentUser()

            // Check for an 'me' error
            getMeResult.exceptionOrNull()?.let { meError ->
                uiState.update { it.copy(uiState = ge.tnet.superapp.core.ui.models.UiState.Error(meError)) }
                return@launch
            }

            // Navigation and the notification permission prompt are sent only after both
            // getAccounts and getCurrentUser have succeeded.
            actionDispatcher.dispatch(NavigateAction("Home", false, false, false, "Home", true))
            actionDispatcher.dispatch(NotificationPermissionContent.DisplayNotificationPermissionContent)
            onCleared()
        }
    }

    /**
     * Pops this screen first and then asks for the permissions screen, so that screen opens on top
     * of the previous destination.
     */
    fun navigateBack() {
        actionDispatcher.dispatch(PopBackStackAction)
        actionDispatcher.dispatch(NotificationPermissionContent.NavigateToPermissionsScreen)
    }

    /**
     * Returns null for every action handled here and returns any other action as it is, so it can
     * go on to other handlers.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is BiometricAuthState.BiometricAuthSuccess -> { doAuth() }
            is ScreenAction.OnNumPadClicked -> {
                val enteredValue = action.type
                when(enteredValue){
                    InAppNumPadKey.CLEAR -> {
                        // On an empty entry, CLEAR does nothing. Otherwise it removes the last
                        // digit and resets uiState to OK, which also clears any error being shown.
                        if (uiState.value.enteredPasscode.isNotEmpty()) {
                            // delete button
                            uiState.update {
                                val newEntered = it.enteredPasscode.dropLast(1)
                                it.copy(ge.tnet.superapp.core.ui.models.UiState.OK, enteredPasscode = newEntered)
                            }
                        }
                    }
                    InAppNumPadKey.FINGERPRINT -> {
                        actionDispatcher.dispatch(LaunchAuthAction.RequestBiometricAuth)
                    }
                    else -> {
                        // Digits are added only while fewer than four are entered. For example
                        // "123" plus key "4" gives "1234". A key whose raw value is null adds
                        // nothing.
                        if (uiState.value.enteredPasscode.length < 4) {
                            val updatedState = uiState.updateAndGet {
                                val newEntered = (it.enteredPasscode + enteredValue.raw.orEmpty())
                                it.copy(
                                    uiState = ge.tnet.superapp.core.ui.models.UiState.OK,
                                    enteredPasscode = newEntered,
                                )
                            }

                             // The passcode is checked only when the fourth digit is entered. The
                             // mode comes from state, which copies passcodeType from uiState.
                             if (updatedState.enteredPasscode.length == 4) {
                                 when(state.value.passcodeType){
                                     PasscodeType.CREATE,
                                     PasscodeType.CREATE_FOR_PERMISSIONS_FINGERPRINT,
                                     PasscodeType.CREATE_FOR_FINGERPRINT,
                                     PasscodeType.CREATE_FOR_PERMISSIONS  ->  {
                                         if (updatedState.passcodeCreation == null ) {
                                             // first entry: remember it and ask for confirmation
                                             uiState.update {
                                                 it.copy(
                                                     enteredPasscode = "",
                                                     passcodeCreation = it.enteredPasscode,
                                                 )
                                             }
                                         } else if ( updatedState.passcodeCreation == updatedState.enteredPasscode){
                                             // The second entry matches the stored first entry,
                                             // for example "1234" and then "1234". The state shows
                                             // Loading while registerPasscodeCoroutine works with
                                             // this view model.
                                             uiState.update { it.copy(uiState = ge.tnet.superapp.core.ui.models.UiState.Loading) }
                                                 viewModelScope.launch {
                                                     // The server makes this device's easy-login hash; the
                                                     // passcode and its switch are stored with it.
                                                     registerPasscodeCoroutine(this@PasscodeScreenViewModel)
                                                 }
                                         } else {
                                             // On a mismatch, such as "1234" and then "1243", an
                                             // error is shown and the entry is cleared after 500
                                             // ms. passcodeCreation is kept, so the next four
                                             // digits are compared with the first entry again.
                                             uiState.update { it.copy(uiState = ge.tnet.superapp.core.ui.models.UiState.Error(Throwable())) }
                                                 viewModelScope.launch (coroutineDispatchers.dispatcher) {
                                                     delay(500L)
                                                     uiState.update { it.copy(uiState = ge.tnet.superapp.core.ui.models.UiState.OK, enteredPasscode = "") }
                                                 }
                                         }
                                     }
                                     // When signing in, the entry is compared with the passcode
                                     // saved in appPreferences. A match follows the same path as a
                                     // biometric success.
                                     PasscodeType.AUTH ->  {
                                         if (appPreferences.passcode == updatedState.enteredPasscode) {
                                             doAuth()
                                         } else {
                                             // Shows the error state for 500 ms on
                                             // coroutineDispatchers.dispatcher, then returns to OK
                                             // with an empty entry so the user can try again.
                                             uiState.update { it.copy(uiState = ge.tnet.superapp.core.ui.models.UiState.Error(Throwable())) }

                                             viewModelScope.launch (coroutineDispatchers.dispatcher) {
                                                 delay(500L)
                                                 uiState.update { it.copy(uiState = ge.tnet.superapp.core.ui.models.UiState.OK, enteredPasscode = "") }
                                             }
                                         }
                                     }
                                     else -> {}
                                 }
                            }
                        }
                    }
                }; run {
                    uiState.update {
                        it.copy(
                            enteredPasscode = it.enteredPasscode)
                    }
                }
            }
            is ScreenAction.LogoutUser -> {
                // Logout clears both preference stores, then goes to Home and asks for the cart
                // item count again.
                biometricManager.clear()
                appPreferences.clear()
                actionDispatcher.dispatch(NavigateAction("Home", false, false, false, "Home", true))
                actionDispatcher.dispatch(FetchCartItemCountAction.FetchCartItemCountDefault)
            }
            // This action also goes through navigateBack, so it pops this screen before opening
            // the permissions screen.
            ScreenAction.OpenPermissionsScreen -> navigateBack()
            else -> return action
        }
        return null
    }
}
