/*
 * Pads the given modifier by the system navigation bar insets, so content placed with it stays
 * clear of the navigation bar.
 */
package app.search.box

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object NavigationBarPadding {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.windowInsetsPadding(WindowInsets.navigationBars)
    }
}
