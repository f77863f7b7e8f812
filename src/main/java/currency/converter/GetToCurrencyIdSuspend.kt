/*
 * Suspends for the first emission of the stored target currency id, then returns it.
 */
package currency.converter

import kotlinx.coroutines.flow.first

public suspend fun CurrencyConverterPreferencesImpl.getToCurrencyIdSuspend(): String? = dataStoreUtil.getDataFlow(CurrencyConverterPreferencesImpl.toCurrencyIdKey, "").first()
