/*
 * Shows an alert dialog that asks the user to enroll biometrics, with title, message, icon and
 * secondary label picked by the security type. The permissions type gets its own title, message,
 * info icon and an understood button. Every other type falls to the enrollment text and a warning
 * icon. The primary button always dispatches a biometric enrollment launch that carries the type,
 * while the secondary dispatches StubAction. Dismissal is passed straight to the caller's
 * callback.
 */
package app.security.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.actions2.LaunchAuthAction
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import ui.datepicker.AlertDialogComponent

@Composable
fun showSecurityDialog(
    type: EasyAccessSecurityType,
    onDismissRequest: () -> Unit
) {
    val title = when(type){
        EasyAccessSecurityType.FINGERPRINT_FROM_PERMISSIONS -> stringResource(id = R.string.permissions_screen_biometrics_is_not_granted_title)
        else -> stringResource(id = R.string.security_settings_dialog_enrollment_description)
    }
    val message = when(type){
        EasyAccessSecurityType.FINGERPRINT_FROM_PERMISSIONS -> stringResource(id = R.string.permissions_screen_biometrics_is_not_granted_description)
        else -> stringResource(id = R.string.security_settings_dialog_enrollment_description)
    }
    val drawable = when(type){
        EasyAccessSecurityType.FINGERPRINT_FROM_PERMISSIONS -> R.drawable.ic_permissions_info
        else -> R.drawable.ic_warning
    }
    // The primary label is the same for every type; only the secondary label changes with the
    // type.
    val primaryText = stringResource(id = R.string.security_settings_dialog_enrollment_primary_action)
    val primaryAction = CommandAction(
        label = primaryText,
        enabled = true,
        action = LaunchAuthAction.LaunchBiometricEnrollment(type),
    )
    val secondaryText = when(type){
        EasyAccessSecurityType.FINGERPRINT_FROM_PERMISSIONS -> stringResource(id = R.string.button_understood)
        else -> stringResource(id = R.string.security_settings_dialog_enrollment_secondary_action)
    }
    val secondaryAction = CommandAction(
        label = secondaryText,
        enabled = true,
        action = StubAction,
    )
    AlertDialogComponent(
        title = title,
        message = message,
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
        onDismiss = { onDismissRequest() },
        icon = drawable,
    )
}
