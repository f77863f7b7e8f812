package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.navigation.args.InfoDialogScreenArgs
import app.theme.sizes.LocalSuperColors
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import app.ui.icon.IconView
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType
import ui.datepicker.AlertDialogComponent

/**
 * The icon is always ic_info; only its tint changes with args.type.
 */
@Composable
fun InfoDialog(
    onDismissRequest: () -> Unit,
    args: InfoDialogScreenArgs,
) {

    AlertDialogComponent(
        title = args.title,
        hasTitle = args.hasTitle,
        description = args.description,
        isDescriptionList = args.isDescriptionList,
        descriptionScrollable = args.hasScrollableDescription,
        cornerImage = {
            val drawable = painterResource(R.drawable.ic_info)
            val tint = when (args.type) {
                // Any type other than INFO_PRIMARY or INFO falls back to the neutral tint,
                // including types added later.
                InfoDialogType.INFO_PRIMARY -> LocalSuperColors.current.primary.main
                InfoDialogType.INFO -> LocalSuperColors.current.info.icon
                else -> LocalSuperColors.current.neutral.main
            }
            IconView(icon = drawable, contentDescription = null, tint = tint)
        },
        positiveButton = CommandAction(
            label = stringResource(R.string.button_understood),
            enabled = true,
            StubAction
        ),
        onDismissRequest = onDismissRequest,
    )
}
