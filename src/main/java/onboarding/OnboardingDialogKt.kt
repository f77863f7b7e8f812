/*
 * Shows a warning-icon alert dialog with a title, a description and one confirm button, and passes
 * onDismissRequest through as the dialog's dismiss callback.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ui.datepicker.AlertDialogComponent
import ge.tnet.superapp.R

/**
 * The confirm button is bound to StubAction, not to onDismissRequest.
 */
@Composable
fun OnboardingDialog(onDismissRequest: () -> Unit) = AlertDialogComponent(
    title = stringResource(R.string.onboarding_dialog_title),
    message = stringResource(R.string.onboarding_dialog_description),
    icon = R.drawable.ic_warning,
    primaryAction = CommandAction(label = stringResource(R.string.button_understood), enabled = true, action = StubAction),
    onDismiss = onDismissRequest,
)
