/*
 * Reads the consent popup's navigation arguments from a back stack entry on each call,
 * URL-decoding the string ones into screen arguments.
 */
package consent.ui.sheet

import app.navigation.decodeUrlArgument
import androidx.navigation.NavBackStackEntry
import consent.ConsentPopupScreenArgs

internal class BackStackEntryArgsReader(
    private val backStackEntry: NavBackStackEntry,
) : () -> ConsentPopupScreenArgs {
    override fun invoke(): ConsentPopupScreenArgs {
        // A missing bundle or key falls back to an empty string, and version falls back to 0.
        return ConsentPopupScreenArgs(
            contentData = backStackEntry.arguments?.getString("contentData")?.let { it.decodeUrlArgument() } ?: "",
            contentTitle = backStackEntry.arguments?.getString("contentTitle")?.let { it.decodeUrlArgument() } ?: "",
            version = backStackEntry.arguments?.getInt("version") ?: 0,
            modifiableLink = backStackEntry.arguments?.getString("modifiableLink")?.let { it.decodeUrlArgument() } ?: "",
        )
    }
}
