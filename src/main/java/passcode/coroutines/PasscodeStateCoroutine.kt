/*
 * Builds an updated passcode screen state from user data and returns a copy, leaving the receiver
 * unchanged.
 */
package passcode.coroutines

import ge.tnet.superapp.R
import ge.tnet.superapp.features.passcode.vm.PasscodeScreenViewModel
import passcode.state.PasscodeScreenState

fun PasscodeScreenState.passcodeStateCoroutine(
    username: String,
    userfamilyname: String,
    viewModel: PasscodeScreenViewModel
): PasscodeScreenState {
    // An empty username falls back to the localized empty-username string.
    return copy(
        fullName = username.ifEmpty { viewModel.stringProvider.getString(R.string.settings_empty_username) },
        avatarUrl = userfamilyname
    )
}
