package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

/** The amount typed is outside the template's limits: shows them (minAmount - maxAmount); Understood closes it. */
@Composable
fun DebtInputErrorDialog(minAmount: String, maxAmount: String, onDismissClick: () -> Unit) {
    AlertDialogComponent(
        title = stringResource(R.string.manage_template_info),
        message = "$minAmount - $maxAmount",
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(stringResource(R.string.button_understood), true, StubAction),
        onDismiss = onDismissClick
    )
}
