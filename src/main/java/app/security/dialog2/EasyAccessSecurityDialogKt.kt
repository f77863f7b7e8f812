/*
 * Shows a warning dialog that uses the require-passcode texts. Its button navigates to the
 * passcode screen with default arguments and a passcode type derived from easyAccessSecurityType,
 * and dismissing the dialog calls onDismissRequest.
 */
package app.security.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import passcode.PasscodeArgs
import passcode.passcodeScreenRoute
import app.ui.action2.CommandAction
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import ui.datepicker.AlertDialogComponent

@Composable
fun EasyAccessSecurityDialog(
    easyAccessSecurityType: EasyAccessSecurityType,
    onDismissRequest: () -> Unit
) {
    AlertDialogComponent(
        title = stringResource(R.string.security_settings_dialog_require_passcode_title),
        message = stringResource(R.string.security_settings_dialog_require_passcode_description),
        icon = R.drawable.ic_warning,
        primaryAction = CommandAction(
            label = stringResource(R.string.security_settings_dialog_require_passcode_action),
            enabled = true,
            action = NavigateAction(
                destination = passcodeScreenRoute(
                    PasscodeArgs.defaults,
                    passcodeType = when (easyAccessSecurityType) {
                        EasyAccessSecurityType.FINGERPRINT -> PasscodeType.CREATE_FOR_FINGERPRINT
                        EasyAccessSecurityType.FINGERPRINT_FROM_PERMISSIONS -> PasscodeType.CREATE_FOR_PERMISSIONS_FINGERPRINT
                        EasyAccessSecurityType.PASSCODE -> PasscodeType.CREATE
                    }
                )
            )
        ),
        onDismiss = { onDismissRequest() }
    )
}
