/*
 * Builds CurrencyPickerScreenArgs from a navigation back stack entry. It reads three named
 * arguments, URL-decodes the two id strings, and falls back to empty strings and false when the
 * bundle or a value is missing.
 */
package currency.navigation

import app.navigation.decodeUrlArgument

import androidx.navigation.NavBackStackEntry

import app.currency.navigation.CurrencyPickerScreenArgs

internal class CurrencySelectionArgsFactory(
    private val backStackEntry: NavBackStackEntry,
) : Function0<CurrencyPickerScreenArgs> {
    override fun invoke(): CurrencyPickerScreenArgs {
        val arguments =
            backStackEntry
                .arguments
        // Decoding runs only on a present value; a missing id becomes an empty string, never null.
        val companyId =
            arguments?.getString("selectedCompanyId")?.let { it.decodeUrlArgument() } ?: ""
        val currencyId =
            arguments?.getString("selectedCurrencyId")?.let { it.decodeUrlArgument() } ?: ""
        // Bundle.getBoolean already returns false for an absent key, so the elvis only covers a
        // null arguments bundle.
        val isFromCurrency =
            arguments?.getBoolean("isFromCurrency") ?: false
        return CurrencyPickerScreenArgs(
            selectedCompanyId = companyId,
            selectedCurrencyId = currencyId,
            isFromCurrency = isFromCurrency,
        )
    }
}
