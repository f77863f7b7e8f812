package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.logout.LogoutDialogs
import app.navigation.destinations.ShowBottomBarKeys
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.PopBackStackAction
import settings.screen.SettingsScreen

// The contents of the root graph's settings routes (the lambdas of DestinationRegistry, one per
// route) and their shared showBottomBar argument.

/** Settings routes name it without a placeholder, so they all read its default (true). */
val settingsShowBottomBarArgument: NamedNavArgument = ShowBottomBarKeys.showBottomBarKey

val settingsScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsScreen()
}

/** The log-out question; "yes" signs out (the settings view model handles it), either answer closes it. */
@Composable
fun ConfirmLogOutDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    val actionDispatcher = LocalActionDispatcher.current
    LogoutDialogs.showLogoutConfirmation(onDismissRequest = { actionDispatcher.dispatch(PopBackStackAction) })
}
