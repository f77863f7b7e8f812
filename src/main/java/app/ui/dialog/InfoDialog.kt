/*
 * Renders an informational alert from navigation arguments and passes the title, the description
 * and their display flags straight through to AlertDialogComponent. The message slot draws the
 * info icon tinted by the dialog type. The single primary button runs StubAction, and dismissal is
 * handed to the caller's onDismissRequest.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.navigation.args.InfoDialogScreenArgs
import app.theme.sizes.LocalSuperColors
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import androidx.compose.material3.Icon
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType
import ui.datepicker.AlertDialogComponent

@Composable
fun InfoDialog(
    onDismissRequest: () -> Unit,
    args: InfoDialogScreenArgs,
) {

    AlertDialogComponent(
        title = args.title,
        showTitle = args.hasTitle,
        message = args.description,
        multiline = args.isDescriptionList,
        isBold = args.hasScrollableDescription,
        messageContent = {
            val drawable = painterResource(R.drawable.ic_info)
            val tint = when (args.type) {
                // INFO_PRIMARY uses the primary color and INFO uses the status info color; every
                // other type falls back to the neutral color.
                InfoDialogType.INFO_PRIMARY -> LocalSuperColors.current.primary.main
                InfoDialogType.INFO -> LocalSuperColors.current.status.info
                else -> LocalSuperColors.current.neutral.main
            }
            Icon(painter = drawable, contentDescription = null, tint = tint)
        },
        primaryAction = CommandAction(
            label = stringResource(R.string.button_understood),
            enabled = true,
            StubAction
        ),
        onDismiss = onDismissRequest,
    )
}
