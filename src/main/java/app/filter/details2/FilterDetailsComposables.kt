/*
 * Provides the navigation destination content that renders the filter details screen container.
 */
package app.filter.details2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object FilterDetailsComposables {
    /**
     * Ignores the back-stack entry and reads no arguments from it.
     */
    val composableLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        FilterDetailsScreenContainer()
    }
}
