/*
 * Holds a single composable route lambda that draws NavigationScreen for every back stack entry,
 * without reading the entry.
 */
package app.navigation4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.NavigationScreen

internal object AppRouteContentLambda {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        NavigationScreen()
    }
}
