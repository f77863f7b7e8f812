/*
 * Shows a yes/no logout confirmation alert. The yes button carries ProfileImageEvent.LogOut as its
 * action, the no button carries StubAction, and dismissing the dialog outside the buttons calls
 * the caller's callback.
 */
package app.logout

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import profileevents.ProfileImageEvent
import ui.datepicker.AlertDialogComponent

object LogoutDialogs {
    @Composable
    fun showLogoutConfirmation(onDismissRequest: (() -> Unit)) {
        // Both buttons are always enabled, and the caller's onDismissRequest is only wired to
        // onDismiss, not to either button.
        AlertDialogComponent(
            title = stringResource(R.string.settings_logout_confirmation_title),
            icon = R.drawable.ic_settings_logout,
            primaryAction = CommandAction(
                label = stringResource(R.string.button_yes),
                enabled = true,
                action = ProfileImageEvent.LogOut
            ),
            secondaryAction = CommandAction(
                label = stringResource(R.string.button_no),
                enabled = true,
                action = StubAction
            ),
            onDismiss = onDismissRequest
        )
    }
}
