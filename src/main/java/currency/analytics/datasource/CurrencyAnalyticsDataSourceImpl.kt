package currency.analytics.datasource

import app.network.HeadersProvider
import ge.tnet.superapp.features.currency.analytics.api.CurrencyAnalyticsApi

/**
 * What the currency repository calls: the currency service and the headers its personal calls
 * send.
 */
class CurrencyAnalyticsDataSourceImpl(
    val api: CurrencyAnalyticsApi,
    val headerProvider: HeadersProvider,
)
