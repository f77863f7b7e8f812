/*
 * Provides the dashboard destination's content, ignoring the animation scope and back-stack entry,
 * and draws the screen container.
 */
package railway.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object RailwayDashboardRoute {
    val DASHBOARD_COMPOSABLE: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        @Composable { _, _ ->
            RailwayDashboardScreenContainer()
        }
}
