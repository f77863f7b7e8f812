/*
 * Draws the reset screen from the view model's state and sends each input back to it as a
 * ScreenAction: typing as ActionTextInputChanged, the button as ProceedFlow. The title, the field
 * and the button sit in one padded column. While the state is Loading, both the field and the
 * button are disabled, so a second submit cannot start from this screen.
 */
package app.auth.passwordreset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.personalid.EmailField
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.password.reset.vm.PasswordResetScreenViewModel
import ui.action.ScreenAction
import ui.button.ButtonStyle
import ui.button.TextButton

/**
 * The password reset route: the account's e-mail (prefilled from sign-in when it is one); continue
 * sends it a code and opens the code sheet of the reset flow. The server's error shows under the
 * field.
 */
@Composable
fun PasswordResetScreen(viewModel: PasswordResetScreenViewModel = hiltViewModel()) {
    // collectAsState recomposes the screen on each new state, so text, error and enabled flags
    // follow the view model.
    val state by viewModel.uiState.collectAsState()
    val sizes = LocalSuperSizes.current
    // statusBarsPadding keeps the title clear of the status bar before the screen padding is
    // added.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalSuperColors.current.surface.background)
            .statusBarsPadding()
            .padding(sizes.spacing.large),
        verticalArrangement = Arrangement.spacedBy(sizes.spacing.medium),
    ) {
        Text(
            text = stringResource(R.string.password_recovery_screen_title),
            style = LocalSuperTypography.current.title,
            color = LocalSuperColors.current.content.text,
        )
        // The field's own validation message wins over a failed request's message; with both set,
        // only the validation text shows. A null here clears isError.
        val error = state.userIdentifierState.errorMessage ?: (state.uiState as? UiState.Error)?.throwable?.message
        EmailField(
            modifier = Modifier.fillMaxWidth(),
            text = state.userIdentifierState.text,
            onTextChanged = { viewModel.onAction(ScreenAction.ActionTextInputChanged(it)) },
            enabled = state.uiState !is UiState.Loading,
            label = stringResource(R.string.email_input_label),
            isError = error != null,
            supportingText = error,
        )
        // Enabled only when the view model judges the input ready and no request is running.
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            buttonType = ButtonStyle.Primary,
            enabled = state.canProceed && state.uiState !is UiState.Loading,
            text = stringResource(R.string.button_continue),
            onClick = { viewModel.onAction(ScreenAction.ProceedFlow) },
        )
    }
}
