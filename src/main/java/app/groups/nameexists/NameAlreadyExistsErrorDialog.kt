package app.groups.nameexists

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

/** The group name is taken: shows the name field's error message; Understood closes it. */
@Composable
internal fun NameAlreadyExistsErrorDialog(errorMessage: String, onDismissClick: () -> Unit) {
    AlertDialogComponent(
        title = stringResource(R.string.error_alert),
        message = errorMessage,
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(stringResource(R.string.button_understood), true, StubAction),
        onDismiss = onDismissClick
    )
}
