/*
 * Maps each navigation route to its composable content. Screen routes take an AnimatedContentScope
 * receiver, sheet routes take a ColumnScope receiver, and two factories take a NavGraphBuilder
 * first. Routes that need arguments read strings from the entry's bundle, URL-decode them and fall
 * back to an empty string when one is missing. The options picker sheet is built from separate
 * pieces: an args provider reads the bundle, a mapper turns the args into initial state, and
 * bottomSheetContent renders that state.
 */
package app.navigation.destinations2

import app.navigation.decodeUrlArgument
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.auth.profileregistration.ProfileRegistrationScreen
import app.navigation.compose.BottomSheetScreenContainer
import app.passwordcreation.PasswordCreationScreen
import app.signin.SignInScreen
import app.terms.TermsAndConditionsWebViewScreenComponent
import app.ui.constraints.SplashScreen
import androidx.navigation.NavGraphBuilder
import app.optionspicker.OptionsPickerScreenState
import optionspicker.renderBottomSheet
import app.auth.passwordreset.PasswordResetScreen
import registration.ui.RegistrationScreen
import successscreen.ui.SuccessScreenComponent
import androidx.compose.animation.AnimatedContentScope

object NavDestinations {

    /**
     * Both values are decoded before they reach SplashScreen, and a missing argument arrives as an
     * empty string rather than null.
     */
    val navigateWithPopUpRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        SplashScreen(
            destination = backStackEntry.arguments?.getString("destination")?.let { it.decodeUrlArgument() } ?: "",
            popUpToRoute = backStackEntry.arguments?.getString("popUpToRoute")?.let { it.decodeUrlArgument() } ?: "",
        )
    }

    /**
     * A new provider wraps this entry on each composition. The container also gets the mapper for
     * the initial state, the Hilt view model lambda and the selector that exposes the view model's
     * state.
     */
    val bottomSheetRoute: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->

        val argsProvider = OptionsPickerArgsProvider(backStackEntry)

        backStackEntry.BottomSheetScreenContainer(
            provideArguments = argsProvider,
            provideInitialState = OptionsPickerArgsMapper,
            vm = OptionsPickerViewModelProvider,
            provideActualStateFlow = ViewModelFieldSelector,
            component = bottomSheetContent
        )
    }

    /**
     * The entry is ignored and no arguments are read.
     */
    val mainScreenRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SignInScreen()
    }

    val listScreenRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PasswordCreationScreen()
    }

    val detailScreenRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RegistrationScreen(
        )
    }

    val settingsScreenRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ProfileRegistrationScreen()
    }

    val historyScreenRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SuccessScreenComponent()
    }

    val profileScreenRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PasswordResetScreen()
    }

    /**
     * Both url and title are decoded, and either one becomes an empty string when missing.
     */
    val webViewBottomSheetRoute: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        TermsAndConditionsWebViewScreenComponent(
            url = backStackEntry.arguments?.getString("url")?.let { it.decodeUrlArgument() } ?: "",
            title = backStackEntry.arguments?.getString("title")?.let { it.decodeUrlArgument() } ?: ""
        )
    }

    /**
     * Takes the graph builder first so the returned content can bind a back action to each shown
     * entry.
     */
    val detailScreenRouteWrapper: (NavGraphBuilder) -> @Composable (NavBackStackEntry) -> Unit = { controller ->
        ComposableWithNavController(controller)
    }

    /**
     * As with detailScreenRouteWrapper, the builder is passed on so that the screen's dismiss pops
     * its own entry through NavigateBackAction.
     */
    val mailActivationScreen: (NavGraphBuilder) -> @Composable (NavBackStackEntry) -> Unit = { controller ->
        MergeAccountScreenDestination(controller)
    }

}

/**
 * Passes each state unchanged to renderBottomSheet.
 */
val bottomSheetContent: @Composable (OptionsPickerScreenState) -> Unit = { state ->
    renderBottomSheet(state)
}
