package app.petrol.analytics

import app.network.HeadersProvider
import app.network.body.ApiRequest
import retrocache.RetroCacheManager
import app.petrol.service.PetrolAnalyticsService

/**
 * What the petrol repository calls: the petrol service, the request headers and the app's cache
 * of answers. [createHistoryBody] builds the form of a fill-up history entry.
 */
interface PetrolAnalyticsRemoteDataSource {
    val analyticsService: PetrolAnalyticsService
    val cache: HeadersProvider
    val retroCacheManager: RetroCacheManager

    companion object {
        fun createHistoryBody(
            liters: String,
            manualSale: String,
            totalPrice: String,
            id: String?,
            historyPriceId: String?,
        ): ApiRequest = PetrolAnalyticsTracker.buildEventParams(liters, manualSale, totalPrice, id, historyPriceId)
    }
}
