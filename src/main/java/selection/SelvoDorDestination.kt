/*
 * Supplies the navigation content lambda that shows the selection screen container and ignores the
 * back stack entry.
 */
package selection

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object SelvoDorDestination {

    val selectionScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RailwaySelvoDorScreenContainer()
    }
}
