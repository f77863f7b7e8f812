/*
 * Shows an alert dialog about the given email and offers two ways forward, each as a navigation
 * action. The primary button builds an OTP route through OtpScreenRoutes, using the
 * mail-activation flow type and all four incoming values. The secondary button builds an
 * UpdateEmailScreen route inline. Dismissing the dialog is handed back to the caller through
 * onDismissRequest.
 */
package app.emailactivation

import app.navigation.encodeUrlArgument
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.args.OtpScreenRoutes
import app.ui.action2.CommandAction
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.FlowType
import ui.datepicker.AlertDialogComponent

/**
 * The email, merge token, password and destination are forwarded into both navigation targets. The
 * email is also formatted into the dialog message through the string resource's argument.
 */
@Composable
fun UpdateEmailScreen(
    email: String,
    mergeToken: String,
    password: String,
    destination: String,
    onDismissRequest: () -> Unit
) {
    // flowType is sent as the ordinal of FlowType.MAIL_ACTIVATION, so reordering that enum's
    // constants changes the number the OTP route receives. Both actions are enabled
    // unconditionally. The secondary route string is assembled here, and each of its four values
    // passes through encodeUrlArgument before it is inserted.
    AlertDialogComponent(
        title = stringResource(R.string.email_activation_error_dialog_title),
        message = stringResource(R.string.email_activation_error_dialog_desc, email),
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(
            label = stringResource(R.string.button_activation),
            enabled = true,
            action = NavigateAction(
                destination = OtpScreenRoutes.buildOtpRoute(
                    flowType = FlowType.MAIL_ACTIVATION.ordinal,
                    userIdentifier = email,
                    mergeToken = mergeToken,
                    destination = destination,
                    password = password
                )
            )
        ),
        secondaryAction = CommandAction(
            label = stringResource(R.string.change_email_button_text),
            enabled = true,
            action = NavigateAction(
                destination = "UpdateEmailScreen?" +
                        "userIdentifier=${email.encodeUrlArgument()}," +
                        "mergeToken=${mergeToken.encodeUrlArgument()}," +
                        "password=${password.encodeUrlArgument()}," +
                        "destination=${destination.encodeUrlArgument()}"
            )
        ),
        onDismiss = onDismissRequest
    )
}
