/*
 * Suspends while storing the given source currency id under its key.
 */
package currency.converter

public suspend fun CurrencyConverterPreferencesImpl.setFromCurrencyIdSuspend(fromCurrencyId: String): Unit = dataStoreUtil.setData(CurrencyConverterPreferencesImpl.fromCurrencyIdKey, fromCurrencyId)
