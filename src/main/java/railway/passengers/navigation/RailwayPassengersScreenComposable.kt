/*
 * Exposes the navigation-destination content for the passengers route, which ignores its
 * back-stack entry and shows RailwayPassengersScreenContainer.
 */
package railway.passengers.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object RailwayPassengersScreenComposable {

    val screenComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            RailwayPassengersScreenContainer()
        }
}
