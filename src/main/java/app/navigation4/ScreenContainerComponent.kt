/*
 * Builds the app's root screen: a full-size box holding the navigation host, with a search box
 * above it, a bottom bar below it and a snackbar host drawn on top. Navigation state comes from
 * the controller's current entry and back stack. From these it derives bar visibility, search
 * flags, the selected tab and the bottom bar source. Floating-window entries such as bottom sheets
 * are treated as overlays: the code looks through them to the last non-floating entry. View model
 * state supplies the pending snackbar and the selected tab, and the shared action handler receives
 * route-change events and a null-alert action after each snackbar closes.
 */
package app.navigation4

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.FloatingWindow
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.ui.action2.LocalActionHandler
import app.bottombar.NavItem
import app.navigation.actions2.DestinationChangedAction
import app.ui.action2.ShowAlertSnackBarAction
import app.navigation.entries.toBottomBarSource
import app.navigation.tabs.tabRouteOf
import app.theme.sizes.LocalSuperColors
import app.ui.snackbar.AlertSnackBar
import app.ui.snackbar.InAppNotificationSnackBar
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import ge.tnet.superapp.components.ScreenContainerViewModel
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.InAppNotificationData
import kotlinx.coroutines.launch

/**
 * The caller supplies the controller and the bottom sheet navigator, and the view model defaults
 * to the one scoped by viewModel().
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun ScreenContainerComponent(
    navController: NavHostController,
    model: ScreenContainerViewModel = viewModel(),
    bottomSheetNavigator: BottomSheetNavigator,
) {
    val actionHandler = LocalActionHandler.current
    // Remembered so that one host queue survives recomposition, since both the effect below and
    // the SnackbarHost use it.
    val snackBarHostState = remember { SnackbarHostState() }
    val resource by model.state.collectAsState()
    val alert = resource.snackBar
    // Keyed on alert.id, so an alert with a new id restarts the effect, while recomposing with the
    // same alert does not show it again.
    if (alert != null) LaunchedEffect(alert.id) {
        launch {
            // showSnackbar suspends until the snackbar is dismissed or times out, so the dispatch
            // below runs only after that.
            snackBarHostState.showSnackbar(
                message = alert.title,
                actionLabel = alert.description,
                duration = alert.duration,
            )
            // Dispatched only once the snackbar has closed, with null as its payload.
            actionHandler.dispatch(ShowAlertSnackBarAction(null))
        }
    }

    // Get current route and analyticsScreenName
    val currentEntry by navController.currentBackStackEntryAsState()
    // Recomputed whenever the entry changes, and tabRouteOf receives the destination route, which
    // may be null.
    val currentTabRoute = remember(currentEntry) {
        mutableStateOf(tabRouteOf(currentEntry?.destination?.route))
    }
    // Holds the last reported route, so each change event carries the previous one. It starts as
    // null and is sent as an empty string on the first event.
    val previousRoute = remember { mutableStateOf<String?>(null) }

    // Uses the default value of the destination's "analyticsScreenName" argument, and is null when
    // the destination has no such argument.
    val analyticsScreenName = remember(currentEntry) {
        currentEntry?.destination?.arguments?.get("analyticsScreenName")?.defaultValue?.toString()
    }

    // Track route changes for analytics
    val currentRoute = currentEntry?.destination?.route
    // Keyed on the route template, so moving between entries that share a template does not fire
    // it. For example, going from "Home" to "Cart" dispatches ("Cart", "Home", name) and then
    // stores "Cart".
    LaunchedEffect(currentRoute) {
        val route = currentEntry?.destination?.route
        if (route != null) {
            actionHandler.dispatch(DestinationChangedAction(route, previousRoute.value ?: "", analyticsScreenName))
            previousRoute.value = route
        }
    }

    val backStack by navController.currentBackStack.collectAsState()

    // Reads backStack inside derivedStateOf and returns the topmost entry that is not a floating
    // window. For example, [Home, Products, sheet] yields Products.
    val lastNonBottomSheetEntry by remember {
        derivedStateOf { backStack.lastOrNull { it.destination !is FloatingWindow }}}

    // When a sheet is on top, the flag is read from the entry beneath it, so opening a sheet keeps
    // that screen's bar setting. A missing argument counts as false.
    val showBottomBar by remember { derivedStateOf { (if (currentEntry?.destination is FloatingWindow) lastNonBottomSheetEntry else currentEntry)?.arguments?.getBoolean("showBottomBar") == true } }

    val showSearchBox by remember {
        derivedStateOf {
            // True if either the current entry or the last non-floating entry asks for the search
            // box.
            currentEntry?.arguments?.getBoolean("showSearchBox") == true ||
                    lastNonBottomSheetEntry?.arguments?.getBoolean("showSearchBox") == true
        }
    }

    // Only the current entry's flag is used here, with no look-through to entries beneath a sheet.
    val autoFocusSearch = remember(currentEntry) { currentEntry?.arguments?.getBoolean("autoFocusSearch") == true }
    // Uses the same look-through as showBottomBar, so the bar takes its source from the screen
    // beneath a sheet.
    val bottomBarSource = remember(currentEntry) {
        if (currentEntry?.destination is FloatingWindow) lastNonBottomSheetEntry.toBottomBarSource()
        else currentEntry.toBottomBarSource()
    }
    // This is an exact match on the full route template, including its placeholders, so the same
    // string in the back stack check below must stay identical.
    val isOnSearchScreen = remember(currentEntry) {
        currentEntry?.destination?.route == "SearchScreen?feature={feature},showSearchBox={showSearchBox},showBottomBar={showBottomBar},autoFocusSearch={autoFocusSearch}"
    }

    // Kept here and passed to SearchBoxContent, so the text outlives composition of the search
    // screen itself.
    val searchQuery = remember { mutableStateOf("") }
    val selectedNavItem = remember { mutableStateOf(NavItem.Home) }

    // Reset search query when navigating away from SearchScreen
    LaunchedEffect(backStack.size) {
        // Runs when the back stack size changes, and clears the query only once no search-route
        // entry remains. Pushing screens over the search screen therefore keeps the text.
        if (backStack.none {
                it.destination.route == "SearchScreen?feature={feature},showSearchBox={showSearchBox},showBottomBar={showBottomBar},autoFocusSearch={autoFocusSearch}"
            }) {
            searchQuery.value = ""
        }
    }
    // Update selectedNavItem when the current entry changes
    LaunchedEffect(currentEntry) {
        // Tab names not listed here leave the previous selection unchanged.
        when (currentTabRoute.value) {
            "Home" -> selectedNavItem.value = NavItem.Home
            "Products" -> selectedNavItem.value = NavItem.Products
            "Hub" -> selectedNavItem.value = NavItem.Hub
            "Cart" -> selectedNavItem.value = NavItem.Cart
            "Payments" -> selectedNavItem.value = NavItem.Payments
        }
    }
    // Selected tab from the view model state, else the current destination's route
    val selectedNavItemRoute = remember(resource.selectedTab) {
        // An empty selectedTab falls back to the current destination's route, or to "Home" when
        // there is no destination.
        resource.selectedTab.ifEmpty { navController.currentDestination?.route ?: "Home" }
    }

    Box(
        modifier = Modifier.navigationBarsPadding().fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // A null overscroll configuration turns off the overscroll effect for all content inside
        // the navigation host.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            NavigationHost(
                navController, bottomSheetNavigator, selectedNavItemRoute, topContainer = {
                    SearchBoxContent(
                        showSearchBox, currentEntry, isOnSearchScreen, autoFocusSearch, searchQuery
                    )
                }, bottomContainer = {
                    BottomBarContent(
                        showBottomBar,
                        bottomBarSource,
                        resource,
                        lastNonBottomSheetEntry,
                        selectedNavItem,
                        actionHandler
                    )
                },
            )
        }
        // Declared after the navigation host inside the Box, so it is drawn above it.
        SnackbarHost(
            hostState = snackBarHostState
        ) { data: SnackbarData ->
            val snackBar = resource.snackBar
            // The layout is chosen from the view model's current snackbar, not from data, so it
            // follows whatever the state holds at that moment.
            when (snackBar) {
                is InAppNotificationData -> InAppNotificationSnackBar(
                    inAppNotificationData = snackBar, snackBarData = data, modifier = Modifier
                ) {
                    // The notification's action slot receives the handler, the notification data
                    // and the view model.
                    SnackBarAction(
                        actionHandler, snackBar, model
                    )
                }

                is AlertSnackBarData -> AlertSnackBar(
                    snackBar.type,
                    snackBar.title,
                    snackBar.description,
                    snackBar.icon,
                    snackBar.backgroundColor ?: LocalSuperColors.current.background.alert,
                    snackBar.textColor ?: LocalSuperColors.current.text.onAlert,
                )

                // When there is no snackbar, or its type is not handled, nothing is drawn for the
                // shown data.
                null -> {}

                else -> {}
            }
        }
    }
}
