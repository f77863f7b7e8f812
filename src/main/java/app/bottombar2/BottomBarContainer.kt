/*
 * Renders the bottom bar for the current navigation entry and turns its item clicks and back
 * presses into dispatched actions. The selected route comes from the back stack entry, a click on
 * a different item dispatches a navigation action, and back presses dispatch a pop.
 */
package app.bottombar2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.bottombar.BottomBarSource
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import app.ui.extensions.normalizeRoute
import bottombar2.BottomBar

@Composable
fun BottomBarContent(
    modifier: Modifier = Modifier,
    backStackEntry: NavBackStackEntry?,
    innerBottomBar: BottomBarSource,
    icons: Map<String, Int> = emptyMap()
) {
    val actionDispatcher = LocalActionDispatcher.current
    val currentRoute = backStackEntry?.destination?.route
    // System back presses go to the dispatcher as a pop instead of the default back handling.
    BackHandler {
        actionDispatcher.dispatch(PopBackStackAction)
    }
    // Without a known route the first bottom bar item is selected
    val lastItem: String = remember(currentRoute) {
        // When the route is null, items must be non-empty, since first() throws on an empty list.
        backStackEntry?.destination?.route ?: innerBottomBar.items.first().route
    }

    BottomBar(
        modifier = modifier,
        bottomBarStrategy = innerBottomBar,
        selectedRoute = lastItem,
        routeTitles = icons,
        onItemClicked = { route ->
            if (route.route.normalizeRoute() != lastItem.normalizeRoute()) {
                // The current route is passed as popUpToRoute with restoreState set, and auth
                // comes from the clicked item.
                actionDispatcher.dispatch(
                    NavigateAction(
                        destination = route.route,
                        auth = route.requiresAuth,
                        popUpToRoute = lastItem,
                        restoreState = true
                    )
                )
            }
        },
        onBackPressed = {
            actionDispatcher.dispatch(PopBackStackAction)
        }
    )
}
