/*
 * Suspends until the stored company id flow emits once, then returns that value.
 */
package currency.converter

import kotlinx.coroutines.flow.first

public suspend fun CurrencyConverterPreferencesImpl.getCompanyIdSuspend(): String? = dataStoreUtil.getDataFlow(CurrencyConverterPreferencesImpl.companyIdKey, "").first()
