/*
 * Suspends while storing the given target currency id under its key.
 */
package currency.converter

public suspend fun CurrencyConverterPreferencesImpl.setToCurrencyIdSuspend(toCurrencyId: String): Unit = dataStoreUtil.setData(CurrencyConverterPreferencesImpl.toCurrencyIdKey, toCurrencyId)
