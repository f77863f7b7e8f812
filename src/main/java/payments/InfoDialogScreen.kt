/*
 * Turns the back-stack entry's argument bundle into InfoDialogScreenArgs and shows InfoDialog with
 * them. Its dismiss request goes to the action dispatcher taken from the composition.
 */
package payments

import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.navigation.args.InfoDialogScreenArgs
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.PopBackStackAction
import app.ui.dialog.InfoDialog
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType

/** The info dialog route: the dialog built from the route's arguments; dismissing pops it. */
@Composable
fun InfoDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    val actionDispatcher = LocalActionDispatcher.current
    val arguments = backStackEntry.arguments
    // Each field falls back when its key is missing: type becomes INFO and strings become "".
    // Bundle.getBoolean already returns false for an absent key, so hasTitle falls back to true
    // only when the entry has no bundle at all.
    val args = InfoDialogScreenArgs(
        type = arguments?.let { BundleCompat.getParcelable(it, "type", InfoDialogType::class.java) }
            ?: InfoDialogType.INFO,
        title = arguments?.getString("title").orEmpty(),
        description = arguments?.getString("description").orEmpty(),
        isDescriptionList = arguments?.getBoolean("isDescriptionList") ?: false,
        hasScrollableDescription = arguments?.getBoolean("hasScrollableDescription") ?: false,
        hasTitle = arguments?.getBoolean("hasTitle") ?: true,
    )
    InfoDialog(
        onDismissRequest = { actionDispatcher.dispatch(PopBackStackAction) },
        args = args,
    )
}
