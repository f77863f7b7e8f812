/*
 * Supplies the calendar destination's composable content; the back stack entry is ignored.
 */
package railway.calendar.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object CalendarRoutes {

    val calendarRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RailwayCalendarScreenContainer()
    }
}
