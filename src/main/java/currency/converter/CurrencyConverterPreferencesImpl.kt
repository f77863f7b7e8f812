/*
 * Holds the DataStore string keys for the currency converter's saved company, source and target
 * currency ids. Separate get and set extension functions read and write each value through
 * dataStoreUtil using these keys.
 */
package currency.converter

import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore2.DataStoreUtil

class CurrencyConverterPreferencesImpl(
    val dataStoreUtil: DataStoreUtil
) : CurrencyConverterPreferences {

    companion object {

        val companyIdKey = stringPreferencesKey("company_id")

        val fromCurrencyIdKey = stringPreferencesKey("from_currency_ID")

        val toCurrencyIdKey = stringPreferencesKey("to_currency_id")

    }


}
