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

import i7.o_2

import wb.i_2

import c4.n_2

/**
 * Each placeholder in a route string must match the key given to p_2.V, or that argument is never
 * bound to the destination.
 */
fun NavGraphBuilder.registerCurrencyRoutes() {
    // The three main screens share showBottomBar and bottomBarType query args, each screen with
    // its own defaults.
    o_2.a(
        this,
        "GarbeFenScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        n_2.M(
            navArgument("showBottomBar", CompareArgTrueInit),
            navArgument("bottomBarType", CompareArgNameInit),
        ),
        null,
        null,
        null,
        null,
        CurrencyNavGraph.compareScreenComposable,
        124,
    )
    o_2.a(
        this,
        "CurrencyConverterScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        n_2.M(
            navArgument("showBottomBar", ListArgTrueInit),
            navArgument("bottomBarType", ListArgNameInit),
        ),
        null,
        null,
        null,
        null,
        CurrencyNavGraph.converterScreenComposable,
        124,
    )
    o_2.a(
        this,
        "CurrenciesScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        n_2.M(
            navArgument("showBottomBar", ShowBottomBarTrueArgInit),
            navArgument("bottomBarType", ScreenNameArgInit),
        ),
        null,
        null,
        null,
        null,
        CurrencyNavGraph.currenciesScreenComposable,
        124,
    )
    // The picker destinations are registered through i_2 with the sheet composables rather than
    // through o_2.
    i_2.a(
        this,
        "MivaVelScreen?selectedCompanyId={selectedCompanyId}",
        n_2.M(navArgument("selectedCompanyId", CompanyIdArgInit)),
        CurrencyNavGraph.mivaVelSheetComposable,
        4,
    )
    i_2.a(
        this,
        "CurrencyCompaniesScreen?title={title},currencyId={currencyId}",
        n_2.M(
            navArgument("title", TitleArgInit),
            navArgument("currencyId", CurrencyIdArgInit),
        ),
        CurrencyNavGraph.currencySelectionSheetComposable,
        4,
    )
    // These three keys are the ones CurrencySelectionArgsFactory reads back; renaming one here
    // without there silently yields an empty id or false.
    i_2.a(
        this,
        "CurrencyPickerScreen?selectedCompanyId={selectedCompanyId},selectedCurrencyId={selectedCurrencyId},isFromCurrency={isFromCurrency}",
        n_2.M(
            navArgument("selectedCompanyId", SelectedCompanyArgInit),
            navArgument("selectedCurrencyId", SelectedCurrencyArgInit),
            navArgument("isFromCurrency", FromCurrencyArgInit),
        ),
        CurrencyNavGraph.routeSheetComposable,
        4,
    )
}
