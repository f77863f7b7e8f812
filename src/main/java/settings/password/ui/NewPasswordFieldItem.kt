/*
 * Renders the new-password input from the state's password slice. Every edit goes through
 * NewPasswordChangeHandler to the dispatcher as a PRIMARY input action. A non-null errorMessage
 * both puts the field in its error look and is shown as supporting text.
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

internal class NewPasswordFieldItem(
    val state: ChangePasswordScreenState,
    val handler: ActionDispatcher
) {

    @Composable
    fun LazyItemScope.Content() {
        // ImeAction.Next keeps this a non-final field, and its action callback is the empty
        // NoOpAction2.
        PasswordField(
            modifier = Modifier.fillMaxWidth(),
            text = state.password.text,
            onTextChanged = NewPasswordChangeHandler(handler),
            enabled = state.password.enabled,
            isError = state.password.errorMessage != null,
            supportingText = state.password.errorMessage,
            initiallyVisible = state.password.passwordVisible,
            label = stringResource(R.string.security_settings_new_password),
            imeAction = ImeAction.Next,
            onActionClicked = NoOpAction2
        )
    }
}
