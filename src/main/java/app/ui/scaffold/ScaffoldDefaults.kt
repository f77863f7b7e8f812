/*
 * Supplies the default loading-indicator content, which draws a LoadingBar inside an
 * AnimatedVisibility scope.
 */
package app.ui.scaffold

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.LoadingBar

object ScaffoldDefaults {
    val loadingIndicatorContent:
            @Composable AnimatedVisibilityScope.() -> Unit = { LoadingBar() }
}
