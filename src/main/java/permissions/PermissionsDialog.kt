/*
 * Shows the permissions alert dialog, choosing the title, message, icon and primary label by
 * dialog type. The notifications type gets its own title, a description, the permissions info icon
 * and an understood button. Every other type gets the settings text as its title, no message, the
 * plain info icon and a close button.
 */
package permissions

import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ui.datepicker.AlertDialogComponent
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.PermissionsDialogModeType
import app.navigation.actions2.OpenSettingsAction

@Composable
fun show(type: PermissionsDialogModeType, onDismissRequest: () -> Unit) {

    val dialogTitle = when (type) {
        PermissionsDialogModeType.NOTIFICATIONS_PERMISSIONS -> stringResource(R.string.permissions_screen_notifications_is_not_granted_title)
        else -> stringResource(R.string.settings_permissions_desc)
    }

    val dialogDescription = if (type == PermissionsDialogModeType.NOTIFICATIONS_PERMISSIONS) {
        stringResource(R.string.permissions_screen_notifications_is_not_granted_description)
    } else {
        null
    }

    val iconResource = when (type) {
        PermissionsDialogModeType.NOTIFICATIONS_PERMISSIONS -> R.drawable.ic_permissions_info
        else -> R.drawable.ic_info
    }

    // The secondary button always runs OpenSettingsAction and the primary one runs StubAction;
    // dismissal is reported through onDismissRequest.
    AlertDialogComponent(
        title = dialogTitle,
        message = dialogDescription,
        secondaryAction = CommandAction(
            label = stringResource(R.string.button_open_settings),
            enabled = true,
            action = OpenSettingsAction
        ),
        icon = iconResource,
        primaryAction = CommandAction(
            label = when (type) {
                PermissionsDialogModeType.NOTIFICATIONS_PERMISSIONS -> stringResource(R.string.button_understood)
                else -> stringResource(R.string.button_close)
            },
            enabled = true,
            action = StubAction
        ),
        onDismiss = onDismissRequest,
    )
}
