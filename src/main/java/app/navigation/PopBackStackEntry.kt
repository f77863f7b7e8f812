package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.DialogNavigator

/**
 * Pops [entry] (and everything above it) off the back stack, as a dismissed dialog or sheet does.
 * The dialog navigator's state hands the pop to the navigator that owns the entry, so this works
 * for screen, dialog and sheet destinations alike.
 */
fun NavController.popBackStackEntry(entry: NavBackStackEntry) = navigatorProvider.popBackStackEntry(entry)

/** Same, from inside a graph definition: the builder shares its controller's navigators. */
fun NavGraphBuilder.popBackStackEntry(entry: NavBackStackEntry) = provider.popBackStackEntry(entry)

private fun NavigatorProvider.popBackStackEntry(entry: NavBackStackEntry) {
    getNavigator(DialogNavigator::class.java).popBackStack(entry, false)
}
