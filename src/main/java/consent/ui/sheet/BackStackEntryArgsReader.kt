package consent.ui.sheet

import androidx.appcompat.widget.p_2
import androidx.navigation.NavBackStackEntry
import consent.ConsentPopupScreenArgs

internal class BackStackEntryArgsReader(
    private val backStackEntry: NavBackStackEntry,
) : () -> ConsentPopupScreenArgs {
    /**
     * A missing bundle or key yields empty strings and version 0 instead of failing.
     */
    override fun invoke(): ConsentPopupScreenArgs {
        return ConsentPopupScreenArgs(
            contentData = backStackEntry.arguments?.getString("contentData")?.let { p_2.w(it) } ?: "",
            contentTitle = backStackEntry.arguments?.getString("contentTitle")?.let { p_2.w(it) } ?: "",
            version = backStackEntry.arguments?.getInt("version") ?: 0,
            modifiableLink = backStackEntry.arguments?.getString("modifiableLink")?.let { p_2.w(it) } ?: "",
        )
    }
}
