package currency.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.currency.navigation.ScreenNameArgInit
import app.currency.navigation.ShowBottomBarTrueArgInit
import currencies.screen.CurrenciesScreen
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.vm.CurrenciesScreenViewModel

// The currency routes whose screens are in the build, registered from the root graph while the whole
// currency graph (registerCurrencyRoutes in CurrencyScreenRoutes.kt, called from browse/BrowseNavGraph.kt)
// stays out. Each route and content is the one CurrencyScreenRoutes.kt and CurrencyNavGraph.kt declare.

/** CurrencyNavGraph.currenciesScreenComposable: the currencies list, drawn from its view model's state. */
val currenciesScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CurrenciesScreen(hiltViewModel<CurrenciesScreenViewModel>().state.collectAsState().value)
}

fun NavGraphBuilder.registerCurrencyRoutesInBuild() {
    composable(
        "CurrenciesScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        listOf(
            navArgument("showBottomBar", ShowBottomBarTrueArgInit),
            navArgument("bottomBarType", ScreenNameArgInit),
        ),
        content = currenciesScreenContent,
    )
}
