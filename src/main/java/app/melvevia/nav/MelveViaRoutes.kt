/*
 * Maps the technical inspection route to the MelveVia screen container, ignoring the back stack
 * entry.
 */
package app.melvevia.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object MelveViaRoutes {

    val TECH_INSPECTION_ROUTE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MelveViaScreenContainer()
    }


}
