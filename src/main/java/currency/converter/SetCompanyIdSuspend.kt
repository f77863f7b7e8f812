/*
 * Suspends while writing the given company id under its DataStore key.
 */
package currency.converter

public suspend fun CurrencyConverterPreferencesImpl.setCompanyIdSuspend(companyId: String): Unit = dataStoreUtil.setData(CurrencyConverterPreferencesImpl.companyIdKey, companyId)
