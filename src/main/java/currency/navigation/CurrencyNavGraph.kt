/*
 * Supplies the composable bodies for the currency routes. Each bottom-sheet route hands
 * BottomSheetScreenContainer five pieces: a builder that reads and URL-decodes the back stack
 * entry's string arguments, an initial loading state, a Hilt view model getter, a selector for
 * that view model's state, and the screen composable that draws it. The compare, converter and
 * currencies screens skip the container and collect their view model's state directly.
 */
package currency.navigation

import app.navigation.decodeUrlArgument
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import company.picker.MivaVelScreenState
import app.companies.picker.showPickerSheet as MivaVelScreen
import app.currency.companies.CurrencyCompaniesScreenState
import app.currency.navigation.MivaVelScreenArgs
import app.currency.navigation.CurrencyCompaniesScreenArgs
import app.currency.picker.CurrencyPickerScreenState
import app.navigation.compose.BottomSheetScreenContainer
import currencies.screen.CurrenciesScreen
import currency.companies.ui.CurrencyCompaniesScreen
import currency.compare.ui.screen
import currency.converter.ui.CurrencyConverterScreen
import currency.picker.pickerScreen as CurrencyPickerScreen
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.vm.MivaVelScreenViewModel
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.vm.GarbeFenScreenViewModel
import ge.tnet.superapp.features.currency.analytics.presentation.converter.vm.CurrencyConverterScreenViewModel
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.vm.CurrenciesScreenViewModel
import ge.tnet.superapp.features.currency.analytics.presentation.currencyCompanies.vm.CurrencyCompaniesScreenViewModel
import ge.tnet.superapp.features.currency.analytics.presentation.currencyPicker.vm.CurrencyPickerScreenViewModel

/**
 * Because the lambdas are vals of an object, each one is created once, when the object is first
 * used, and the same instance is shared by every navigation call.
 */
object CurrencyNavGraph {
    /**
     * sheetComposable is declared below; this works because it is read when the lambda runs, after
     * the object is initialized. The picker's route arguments are read by CurrencySelectionArgsFactory.
     */
    val routeSheetComposable: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
        navBackStackEntry.BottomSheetScreenContainer(CurrencySelectionArgsFactory(navBackStackEntry), { CurrencyPickerScreenState(UiState.Loading) }, { hiltViewModel<CurrencyPickerScreenViewModel>() }, { it.uiState },
            sheetComposable)
    }
    /**
     * These three wrappers let plain screen functions be passed as the container's last parameter;
     * currencyDetailsComposable is visible only inside its module.
     */
    val sheetComposable: @Composable (CurrencyPickerScreenState) -> Unit = { CurrencyPickerScreen(it) }
    val currencyStateSheetComposable: @Composable (MivaVelScreenState) -> Unit = { MivaVelScreen(it) }
    internal val currencyDetailsComposable: @Composable (CurrencyCompaniesScreenState) -> Unit = { CurrencyCompaniesScreen(it) }
    /**
     * Builds the currency companies sheet. Any argument that is missing becomes an empty string,
     * so a route without currencyId yields CurrencyCompaniesScreenArgs(decodedTitle, ""). The
     * initial-state lambda ignores args and always starts from Loading.
     */
    val currencySelectionSheetComposable: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
        navBackStackEntry.BottomSheetScreenContainer(
            {
                // The safe call returns null both when the entry has no arguments bundle and when
                // the title key is absent.
                val title = navBackStackEntry.arguments?.getString("title")
                val decodedTitle = if (title != null) title.decodeUrlArgument() else ""
                val currencyId = navBackStackEntry.arguments?.getString("currencyId")
                CurrencyCompaniesScreenArgs(decodedTitle, if (currencyId != null) currencyId.decodeUrlArgument() else "")
            },
            { args -> CurrencyCompaniesScreenState(UiState.Loading) },
            { hiltViewModel<CurrencyCompaniesScreenViewModel>() },
            { it.uiState },
            currencyDetailsComposable
        )
    }
    /**
     * Works like the companies sheet, except that it reads the view model's state property instead
     * of uiState.
     */
    val mivaVelSheetComposable: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
        navBackStackEntry.BottomSheetScreenContainer(
            {
                // A missing selectedCompanyId becomes an empty string before it reaches
                // MivaVelScreenArgs.
                val selectedCompanyId = navBackStackEntry.arguments?.getString("selectedCompanyId")
                MivaVelScreenArgs(if (selectedCompanyId != null) selectedCompanyId.decodeUrlArgument() else "")
            },
            { args -> MivaVelScreenState(UiState.Loading) },
            { hiltViewModel<MivaVelScreenViewModel>() },
            { it.state },
            currencyStateSheetComposable
        )
    }
    /**
     * The NavBackStackEntry parameter is not used. hiltViewModel gives back the same view model
     * for this entry on every recomposition, and collectAsState recomposes the screen whenever its
     * state changes.
     */
    val compareScreenComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        screen(
            hiltViewModel<GarbeFenScreenViewModel>().state.collectAsState().value
        )
    }
    /**
     * Uses the same pattern as the compare screen, with the converter view model.
     */
    val converterScreenComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        CurrencyConverterScreen(
            hiltViewModel<CurrencyConverterScreenViewModel>().state.collectAsState().value
        )
    }
    /**
     * Uses the same pattern as the compare screen, with the currencies view model.
     */
    val currenciesScreenComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        CurrenciesScreen(
            hiltViewModel<CurrenciesScreenViewModel>().state.collectAsState().value
        )
    }
}
