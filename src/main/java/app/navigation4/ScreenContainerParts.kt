package app.navigation4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.bottombar.BottomBarSource
import app.bottombar.NavItem
import app.nav.bar.BottomNavigation
import app.navigation.actions2.LinkAction
import app.navigation.state.BottomNavigationStateModel
import app.search.box.SearchBoxComponent
import app.search.box.SearchQueryChangeHandler
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.components.ScreenContainerState
import ge.tnet.superapp.components.ScreenContainerViewModel
import ge.tnet.superapp.core.navigation.models.InAppNotificationData

/**
 * The bar under the screen: nothing when the screen does not ask for a bar, the inner bar its
 * bottomBarType chooses, or the main bar with the five tabs. A tab tap navigates to the tab's
 * route, keeping only "Home" beneath it; a tap on the current tab is reported as a reselect.
 */
@Composable
fun ColumnScope.BottomBarContent(
    showBottomBar: Boolean,
    bottomBarSource: BottomBarSource?,
    resource: ScreenContainerState,
    lastNonBottomSheetEntry: NavBackStackEntry?,
    selectedNavItem: MutableState<NavItem>,
    actionHandler: ActionDispatcher,
) {
    if (!showBottomBar) return
    if (bottomBarSource != null) {
        app.bottombar2.BottomBarContent(
            backStackEntry = lastNonBottomSheetEntry,
            innerBottomBar = bottomBarSource,
            icons = resource.badges,
        )
    } else {
        BottomNavigation(
            currentItem = selectedNavItem.value,
            configurationState = BottomNavigationStateModel(resource.badges),
            onItemClicked = { item ->
                // A tap on the selected tab navigates too: the navigation reports it as a reselect
                // (Home then scrolls back to its top).
                selectedNavItem.value = item
                actionHandler.dispatch(NavigateAction(item.route))
            },
        )
    }
}

/** The search box above the screen, for screens that ask for it. */
@Composable
fun ColumnScope.SearchBoxContent(
    showSearchBox: Boolean,
    currentEntry: NavBackStackEntry?,
    isOnSearchScreen: Boolean,
    autoFocusSearch: Boolean,
    searchQuery: MutableState<String>,
) {
    if (!showSearchBox) return
    SearchBoxComponent(
        query = searchQuery.value,
        // Each edit is kept here and sent on the bus to the search screen's view model.
        onQueryChanged = SearchQueryChangeHandler({ searchQuery.value = it }, LocalActionDispatcher.current),
        showBackButton = isOnSearchScreen,
        showClearButton = searchQuery.value.isNotEmpty(),
        isFocused = isOnSearchScreen,
        requestFocus = autoFocusSearch,
    )
}

/** A tap on an in-app notification opens its deep link and takes the notification away. */
fun SnackBarAction(
    actionHandler: ActionDispatcher,
    snackBar: InAppNotificationData,
    model: ScreenContainerViewModel,
) {
    model.dismissSnackBar()
    actionHandler.dispatch(LinkAction.DeepLinkAction(snackBar.deepLink))
}
