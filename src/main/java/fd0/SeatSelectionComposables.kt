/*
 * Supplies the navigation destination content for seat selection; it ignores the back-stack entry
 * and just renders SeatSelectionScreen.
 */
package fd0

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

val SeatSelectionComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SeatSelectionScreen()
}
