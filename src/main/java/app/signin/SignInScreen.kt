/*
 * Draws the two-step sign-in form from the view model's state flow and sends every user act back
 * to it as a SignInAction. The identifier field is always shown. The password field and the reset
 * button appear only while state.passwordState is non-null, so filling or clearing that state
 * moves the form between its steps. One InputChange action serves both fields, told apart by its
 * InputType. Submit carries no text, so it relies on the values already sent through InputChange.
 */
package app.signin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.signIn.vm.SignInScreenViewModel
import signinaction.SignInAction
import signinaction.SignInAction.InputType
import ui.button.ButtonStyle
import ui.button.TextButton

/**
 * The sign-in route: the user's e-mail or phone number first; once the view model has found the
 * account, its password. Submit sends whichever step is showing; errors show under their field.
 */
@Composable
fun SignInScreen(viewModel: SignInScreenViewModel = hiltViewModel()) {
    // collectAsState recomposes the form on each new state, and the delegate makes every read
    // below see the latest value.
    val state by viewModel.state.collectAsState()
    val sizes = LocalSuperSizes.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalSuperColors.current.surface.background)
            .statusBarsPadding()
            .padding(sizes.spacing.large),
        verticalArrangement = Arrangement.spacedBy(sizes.spacing.medium),
    ) {
        Text(
            text = stringResource(R.string.login_action),
            style = LocalSuperTypography.current.title,
            color = LocalSuperColors.current.content.text,
        )
        // This field is always tagged InputType.EMAIL, whether the user types an e-mail or a phone
        // number.
        val identifier = state.userIdentifierState
        // A null errorMessage gives a null supportingText lambda, so no line shows under the
        // field. A message both marks the field as an error and shows under it.
        OutlinedTextField(
            value = identifier.text,
            onValueChange = { viewModel.onAction(SignInAction.InputChange(InputType.EMAIL, it)) },
            enabled = identifier.enabled,
            singleLine = true,
            label = { Text(stringResource(R.string.email_input_label)) },
            isError = identifier.errorMessage != null,
            supportingText = identifier.errorMessage?.let { { Text(it) } },
            modifier = Modifier.fillMaxWidth().testTag("input-email"),
        )
        // The second step exists only while passwordState is non-null. Setting it back to null
        // hides both the password field and the reset button.
        state.passwordState?.let { password ->
            OutlinedTextField(
                value = password.text,
                onValueChange = { viewModel.onAction(SignInAction.InputChange(InputType.PASSWORD, it)) },
                enabled = password.enabled,
                singleLine = true,
                label = { Text(stringResource(R.string.password_input_label)) },
                visualTransformation = PasswordVisualTransformation(),
                isError = password.errorMessage != null,
                supportingText = password.errorMessage?.let { { Text(it) } },
                modifier = Modifier.fillMaxWidth().testTag("input-password"),
            )
            // The reset button only dispatches PasswordResetClick and does nothing else itself.
            TextButton(
                buttonType = ButtonStyle.Small,
                text = stringResource(R.string.password_recovery_screen_title),
                testTag = "button-password-reset",
                onClick = { viewModel.onAction(SignInAction.PasswordResetClick) },
            )
        }
        // Continue stays disabled while canProceed is false and also while uiState is Loading, so
        // a request in flight cannot be submitted again from here.
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            buttonType = ButtonStyle.Primary,
            enabled = state.canProceed && state.uiState !is UiState.Loading,
            text = stringResource(R.string.button_continue),
            onClick = { viewModel.onAction(SignInAction.Submit) },
        )
    }
}
