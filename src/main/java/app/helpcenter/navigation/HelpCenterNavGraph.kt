/*
 * Supplies the composable content for a navigation destination; it ignores the back stack entry
 * and always shows the search screen.
 */
package app.helpcenter.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.search.box.SearchScreen

object HelpCenterNavGraph {
    val routeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SearchScreen()
    }
}
