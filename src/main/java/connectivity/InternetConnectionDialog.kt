package connectivity

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.dialog.InternetConnectionError

/** The no-internet dialog route's content: the connection error with its way to the settings. */
val internetConnectionDialogContent: @Composable (NavBackStackEntry) -> Unit = {
    InternetConnectionError()
}
