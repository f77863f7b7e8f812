/*
 * Navigation destination for passenger details. It ignores the back stack entry and renders the
 * container, which fetches its own view model.
 */
package passengerdetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object PassengerDetailsComposables {
    val passengerDetailsScreen: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        @Composable {
            RailwayPassengerDetailsScreenContainer()
        }
}
