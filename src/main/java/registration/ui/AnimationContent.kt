/*
 * Holds one shared composable lambda that shows the loading bar inside an animated visibility
 * scope.
 */
package registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.LoadingBar
object AnimationContent {

    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            LoadingBar()
        }

}
