package app.navigation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import railway.dashboard.RailwayDashboardScreenContainer

/**
 * Holds screen composables for navigation.
 */
internal object ScreenComposables {
    /**
     * Returns the dashboard screen composable content.
     */
    fun getScreenContent(): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
        RailwayDashboardScreenContainer()
    }
}
