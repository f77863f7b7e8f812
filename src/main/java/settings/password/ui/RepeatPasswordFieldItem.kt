/*
 * Renders the repeat-password input from the state's confirmPassword slice. Every edit goes
 * through RepeatPasswordChangeHandler to the dispatcher as a SECONDARY input action. A non-null
 * errorMessage both sets the error look and is shown as supporting text.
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

internal class RepeatPasswordFieldItem(
    val state: ChangePasswordScreenState,
    val handler: ActionDispatcher
) {

    @Composable
    fun LazyItemScope.Content() {
        // ImeAction.Done marks this as the last field. Its callback is the empty NoOpAction3, so
        // the form is submitted only through the toolbar's accept action.
        PasswordField(
            modifier = Modifier.fillMaxWidth(),
            text = state.confirmPassword.text,
            onTextChanged = RepeatPasswordChangeHandler(handler),
            enabled = state.confirmPassword.enabled,
            isError = state.confirmPassword.errorMessage != null,
            supportingText = state.confirmPassword.errorMessage,
            initiallyVisible = state.confirmPassword.passwordVisible,
            label = stringResource(R.string.security_settings_repeat_new_password),
            imeAction = ImeAction.Done,
            onActionClicked = NoOpAction3
        )
    }
}
