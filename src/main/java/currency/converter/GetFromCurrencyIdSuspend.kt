/*
 * Suspends for the first emission of the stored source currency id, then returns it.
 */
package currency.converter

import kotlinx.coroutines.flow.first

public suspend fun CurrencyConverterPreferencesImpl.getFromCurrencyIdSuspend(): String? = dataStoreUtil.getDataFlow(CurrencyConverterPreferencesImpl.fromCurrencyIdKey, "").first()
