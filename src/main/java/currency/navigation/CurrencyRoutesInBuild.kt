package currency.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.currency.companies.CurrencyCompaniesScreenState
import app.currency.navigation.CompareArgNameInit
import app.currency.navigation.CompareArgTrueInit
import app.currency.navigation.CurrencyCompaniesScreenArgs
import app.currency.navigation.CurrencyIdArgInit
import app.currency.navigation.ScreenNameArgInit
import app.currency.navigation.ShowBottomBarTrueArgInit
import app.currency.navigation.TitleArgInit
import app.navigation.compose.BottomSheetScreenContainer
import app.navigation.decodeUrlArgument
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import currency.companies.ui.CurrencyCompaniesScreen
import currencies.screen.CurrenciesScreen
import currency.compare.ui.screen
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.vm.GarbeFenScreenViewModel
import ge.tnet.superapp.features.currency.analytics.presentation.currencyCompanies.vm.CurrencyCompaniesScreenViewModel
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.vm.CurrenciesScreenViewModel

// The currency routes whose screens are in the build, registered from the root graph while the whole
// currency graph (registerCurrencyRoutes in CurrencyScreenRoutes.kt, called from browse/BrowseNavGraph.kt)
// stays out. Each route and content is the one CurrencyScreenRoutes.kt and CurrencyNavGraph.kt declare.

/** CurrencyNavGraph.currenciesScreenComposable: the currencies list, drawn from its view model's state. */
val currenciesScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CurrenciesScreen(hiltViewModel<CurrenciesScreenViewModel>().state.collectAsState().value)
}

/** CurrencyNavGraph.compareScreenComposable: the comparison dashboard, drawn from its view model's state. */
val compareScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    screen(hiltViewModel<GarbeFenScreenViewModel>().state.collectAsState().value)
}

/** CurrencyNavGraph.currencySelectionSheetComposable: the banks of one currency, as a sheet. */
val currencyCompaniesSheetContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    navBackStackEntry.BottomSheetScreenContainer(
        {
            val title = navBackStackEntry.arguments?.getString("title")
            val currencyId = navBackStackEntry.arguments?.getString("currencyId")
            CurrencyCompaniesScreenArgs(title?.decodeUrlArgument() ?: "", currencyId?.decodeUrlArgument() ?: "")
        },
        { CurrencyCompaniesScreenState(UiState.Loading) },
        { hiltViewModel<CurrencyCompaniesScreenViewModel>() },
        { it.uiState },
        { CurrencyCompaniesScreen(it) },
    )
}

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.registerCurrencyRoutesInBuild() {
    composable(
        "GarbeFenScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        listOf(
            navArgument("showBottomBar", CompareArgTrueInit),
            navArgument("bottomBarType", CompareArgNameInit),
        ),
        content = compareScreenContent,
    )
    composable(
        "CurrenciesScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        listOf(
            navArgument("showBottomBar", ShowBottomBarTrueArgInit),
            navArgument("bottomBarType", ScreenNameArgInit),
        ),
        content = currenciesScreenContent,
    )
    bottomSheet(
        "CurrencyCompaniesScreen?title={title},currencyId={currencyId}",
        listOf(
            navArgument("title", TitleArgInit),
            navArgument("currencyId", CurrencyIdArgInit),
        ),
        content = currencyCompaniesSheetContent,
    )
}
