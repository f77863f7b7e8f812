/*
 * Holds a CurrencyConverterPreferencesImpl and exposes it only as CurrencyConverterPreferences.
 */
package app.holder2

import currency.converter.CurrencyConverterPreferences
import currency.converter.CurrencyConverterPreferencesImpl

class ApiHolder(preferences: CurrencyConverterPreferencesImpl){

    /**
     * Typed as the interface, so callers see only the interface's members.
     */
    val delegate: CurrencyConverterPreferences = preferences

}
