package orders

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.navigation.actions2.OpenSettingsAction
import app.navigation.popBackStackEntry
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent
import app.receipt.ui.ReceiptViewScreenComponent

/**
 * The receipt route's content (app/orders/navigation/OrdersScreenDestination): the receipt screen
 * with its view model, which reads the route's arguments.
 */
val receiptViewContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ReceiptViewScreenComponent(hiltViewModel())
}

/**
 * The root graph's DownloadFilePermissionsDialogScreen, which the receipt's download opens when the
 * storage permission was refused before (app/receipt/ui/DownloadPermissionAction): why the permission
 * is needed, with a way to the system settings; either button or a dismiss pops exactly this entry.
 */
@Composable
fun DownloadFilePermissionsSheetScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    AlertDialogComponent(
        title = stringResource(R.string.settings_permissions_desc),
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(stringResource(R.string.button_close), true, StubAction),
        secondaryAction = CommandAction(stringResource(R.string.button_open_settings), true, OpenSettingsAction),
        onDismiss = { navGraphBuilder.popBackStackEntry(backStackEntry) },
    )
}
