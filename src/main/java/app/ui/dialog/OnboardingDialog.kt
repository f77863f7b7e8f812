/*
 * Shows a fixed onboarding alert with a warning icon and an acknowledge button.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

@Composable
fun OnboardingDialog(
    onDismissRequest: () -> Unit
) {
    // The message is a hard-coded literal and is not looked up through stringResource like the
    // title and the button label.
    AlertDialogComponent(
        title = stringResource(R.string.onboarding_dialog_title),
        message = "მალე დაემატება",
        icon = R.drawable.ic_warning,
        primaryAction = CommandAction(
            label = stringResource(R.string.button_understood),
            enabled = true,
            action = StubAction,
        ),
        onDismiss = { onDismissRequest() },
    )
}
