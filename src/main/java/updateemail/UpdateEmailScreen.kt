/*
 * Renders the change-email bottom sheet from the view model's state. The old email is shown
 * read-only with a callback that discards edits. The new email field dispatches ChangeEmail on
 * each keystroke through the ambient dispatcher. The continue button is enabled only while
 * canProceed holds and sends ProceedFlow. isLoading is true only while uiState is Loading.
 */
package updateemail

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import io.BottomSheetLayoutComponent
import app.ui.action2.LocalActionHandler
import app.personalid.EmailField
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSizes
import app.theme.sizes.LocalTypography
import app.ui.action2.CommandAction
import androidx.compose.foundation.layout.Spacer
import flow.FlowAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.updateEmail.vm.UpdateEmailViewModel

/**
 * Defaults to a Hilt-provided view model, so a caller may pass another instance instead.
 */
@Composable
fun UpdateEmailContent(
    model: UpdateEmailViewModel = hiltViewModel()
) {
    // Read from the composition; only the new-email callback sends actions through it.
    val actionDispatcher = LocalActionHandler.current
    // Collection pauses while the lifecycle is below started, and each new state recomposes the
    // sheet.
    val screenState by model.state.collectAsStateWithLifecycle()

    // A non-null errorMessage both marks the new email field as an error and appears as its
    // supporting text.
    BottomSheetLayoutComponent(
        title = stringResource(R.string.change_email_button_text),
        primaryButton = CommandAction(
            label = stringResource(R.string.button_continue),
            enabled = screenState.canProceed,
            action = FlowAction.ProceedFlow
        ),
        isLoading = screenState.uiState is UiState.Loading,
        content = {
            Text(
                text = stringResource(R.string.update_email_activation_desc),
                style = LocalTypography.current.bodyText1,
                color = LocalColors.current.text.primary
            )

            Spacer(Modifier.height(LocalSizes.current.spacing.medium))

            EmailField(
                text = screenState.userIdentifier,
                onTextChanged = NoOpStringAction,
                enabled = false,
                label = stringResource(R.string.old_email_input_label),
                testTag = "input-old-email"
            )

            Spacer(Modifier.height(LocalSizes.current.spacing.medium))

            EmailField(
                text = screenState.newEmail.text,
                onTextChanged = EventDispatchAction(actionDispatcher),
                enabled = screenState.newEmail.enabled,
                isError = screenState.newEmail.errorMessage != null,
                supportingText = screenState.newEmail.errorMessage,
                label = stringResource(R.string.new_email_input_label),
                testTag = "input-new-email"
            )
        }
    )
}
