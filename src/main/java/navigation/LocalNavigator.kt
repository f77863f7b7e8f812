package navigation

import addresses.search.SearchAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.args.SearchScreenRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.core.navigation.models.SearchType

/**
 * The search box's way around the app, over the action bus: back, the search screen for a search
 * type, and the results of a submitted query.
 */
class Navigator(private val actionDispatcher: ActionDispatcher) {

    fun navigateUp() {
        actionDispatcher.dispatch(PopBackStackAction)
    }

    fun navigateToSearch(searchType: SearchType) {
        actionDispatcher.dispatch(NavigateAction(SearchScreenRoute.buildRoute(searchType, autoFocusSearch = true)))
    }

    fun navigateToSearchResults(query: String) {
        actionDispatcher.dispatch(SearchAction.ChangeSearchQuery(query, true))
    }
}

/** The navigator of the current action dispatcher. */
val LocalNavigator: NavigatorLocal = NavigatorLocal

object NavigatorLocal {
    val current: Navigator
        @Composable get() {
            val actionDispatcher = LocalActionDispatcher.current
            return remember(actionDispatcher) { Navigator(actionDispatcher) }
        }
}
