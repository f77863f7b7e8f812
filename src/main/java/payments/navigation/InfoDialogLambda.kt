/*
 * Builds the composable body of an info dialog destination. It reads the dialog's values from the
 * back stack entry's arguments, packs them into InfoDialogScreenArgs and shows InfoDialog, which
 * pops that same entry when it is dismissed.
 */
package payments.navigation

import app.navigation.popBackStackEntry
import app.navigation.decodeUrlArgument
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.args.InfoDialogScreenArgs
import app.ui.dialog.InfoDialog
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType

fun infoDialogLambda(navController: NavController): @Composable (NavBackStackEntry) -> Unit = { entry ->
    val type = entry.arguments?.getParcelable<InfoDialogType>("type")
        ?: throw NullPointerException("parcel value not found")
    val title = entry.arguments?.getString("title")?.let { it.decodeUrlArgument() } ?: ""
    val description = entry.arguments?.getString("description")?.let { it.decodeUrlArgument() } ?: ""
    val isDescriptionList = entry.arguments?.getBoolean("isDescriptionList") ?: false
    val hasScrollableDescription = entry.arguments?.getBoolean("hasScrollableDescription") ?: false
    val hasTitle = entry.arguments?.getBoolean("hasTitle") ?: false
    val infoDialogScreenArgs = InfoDialogScreenArgs(
        type,
        title,
        description,
        isDescriptionList,
        hasScrollableDescription,
        hasTitle
    )

    InfoDialog(
        onDismissRequest = {
            navController.popBackStackEntry(entry)
        },
        args = infoDialogScreenArgs
    )
}
