package currency.navigation

import androidx.appcompat.widget.p_2

import h7.h_2

import app.currency.navigation.CurrencyPickerScreenArgs

internal class CurrencySelectionArgsFactory(
    private val backStackEntry: h_2,
) : Function0<CurrencyPickerScreenArgs> {
    override fun invoke(): CurrencyPickerScreenArgs {
        // The back-stack entry may carry no arguments at all.
        val arguments =
            backStackEntry
                .a()
        // Missing arguments or keys fall back to an empty id and false, so the picker always
        // receives non-null args.
        val companyId =
            arguments?.getString("selectedCompanyId")?.let { p_2.w(it) } ?: ""
        val currencyId =
            arguments?.getString("selectedCurrencyId")?.let { p_2.w(it) } ?: ""
        val isFromCurrency =
            arguments?.getBoolean("isFromCurrency") ?: false
        return CurrencyPickerScreenArgs(
            selectedCompanyId = companyId,
            selectedCurrencyId = currencyId,
            isFromCurrency = isFromCurrency,
        )
    }
}
