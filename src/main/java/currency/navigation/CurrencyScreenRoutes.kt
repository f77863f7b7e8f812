/*
 * Registers the currency feature's destinations on a navigation graph: three full screens through
 * composable and three sheets through bottomSheet. Each route string names optional query
 * arguments in braces. Each of those is paired with a navArgument whose builder object configures
 * it. All content lambdas come from CurrencyNavGraph, so this function only ties route patterns to
 * argument definitions and content.
 */
package currency.navigation

import androidx.navigation.navArgument

import app.currency.navigation.CompanyIdArgInit
import app.currency.navigation.CompareArgNameInit
import app.currency.navigation.CompareArgTrueInit
import app.currency.navigation.CurrencyIdArgInit
import app.currency.navigation.FromCurrencyArgInit
import app.currency.navigation.ListArgNameInit
import app.currency.navigation.ListArgTrueInit
import app.currency.navigation.ScreenNameArgInit
import app.currency.navigation.SelectedCompanyArgInit
import app.currency.navigation.SelectedCurrencyArgInit
import app.currency.navigation.ShowBottomBarTrueArgInit
import app.currency.navigation.TitleArgInit

import androidx.navigation.NavGraphBuilder

import androidx.navigation.compose.composable

import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet


/**
 * The opt-in acknowledges that bottomSheet comes from accompanist's experimental material
 * navigation API.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.registerCurrencyRoutes() {
    // The names in braces must match the navArgument names listed with them, or the argument is
    // not bound to the route.
    composable(
        "GarbeFenScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        listOf(
            navArgument("showBottomBar", CompareArgTrueInit),
            navArgument("bottomBarType", CompareArgNameInit),
        ),
        content = CurrencyNavGraph.compareScreenComposable,
    )
    // This screen reuses the showBottomBar and bottomBarType names but has its own builder
    // objects, so each destination configures those arguments on its own.
    composable(
        "CurrencyConverterScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        listOf(
            navArgument("showBottomBar", ListArgTrueInit),
            navArgument("bottomBarType", ListArgNameInit),
        ),
        content = CurrencyNavGraph.converterScreenComposable,
    )
    // The third screen has its own pair of builder objects for the same two arguments.
    composable(
        "CurrenciesScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        listOf(
            navArgument("showBottomBar", ShowBottomBarTrueArgInit),
            navArgument("bottomBarType", ScreenNameArgInit),
        ),
        content = CurrencyNavGraph.currenciesScreenComposable,
    )
    // The picker destinations are registered through bottomSheet with the sheet composables rather than
    // through composable.
    bottomSheet(
        "MivaVelScreen?selectedCompanyId={selectedCompanyId}",
        listOf(navArgument("selectedCompanyId", CompanyIdArgInit)),
        content = CurrencyNavGraph.mivaVelSheetComposable,
    )
    // A caller navigating here must supply title and currencyId under exactly these keys.
    bottomSheet(
        "CurrencyCompaniesScreen?title={title},currencyId={currencyId}",
        listOf(
            navArgument("title", TitleArgInit),
            navArgument("currencyId", CurrencyIdArgInit),
        ),
        content = CurrencyNavGraph.currencySelectionSheetComposable,
    )
    // These three argument names are the keys CurrencySelectionArgsFactory reads from the back
    // stack entry. Renaming one on only one side leaves that field at its fallback value.
    bottomSheet(
        "CurrencyPickerScreen?selectedCompanyId={selectedCompanyId},selectedCurrencyId={selectedCurrencyId},isFromCurrency={isFromCurrency}",
        listOf(
            navArgument("selectedCompanyId", SelectedCompanyArgInit),
            navArgument("selectedCurrencyId", SelectedCurrencyArgInit),
            navArgument("isFromCurrency", FromCurrencyArgInit),
        ),
        content = CurrencyNavGraph.routeSheetComposable,
    )
}
