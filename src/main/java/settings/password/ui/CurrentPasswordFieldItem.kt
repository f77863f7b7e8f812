/*
 * Renders the existing-password input from the state's currentPassword slice. Every edit goes
 * through CurrentPasswordChangeHandler to the dispatcher as a CURRENT input action. The error
 * display comes from one value: a non-null errorMessage both marks the field as in error and
 * becomes its supporting text.
 */
package settings.password.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import ge.tnet.superapp.R
import app.ui.action2.ActionDispatcher
import app.personalid.PasswordField
import changepassword.state.ChangePasswordScreenState

internal class CurrentPasswordFieldItem(
    val state: ChangePasswordScreenState,
    val handler: ActionDispatcher
) {

    @Composable
    fun LazyItemScope.Content() {
        // ImeAction.Next marks this as a non-final field, and its action callback is the empty
        // NoOpAction.
        PasswordField(
            modifier = Modifier.fillMaxWidth(),
            text = state.currentPassword.text,
            onTextChanged = CurrentPasswordChangeHandler(handler),
            enabled = state.currentPassword.enabled,
            isError = state.currentPassword.errorMessage != null,
            supportingText = state.currentPassword.errorMessage,
            initiallyVisible = state.currentPassword.passwordVisible,
            label = stringResource(R.string.security_settings_existing_password),
            imeAction = ImeAction.Next,
            onActionClicked = NoOpAction
        )
    }
}
