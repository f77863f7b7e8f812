/*
 * Supplies the service, headers provider and cache manager that PetrolAnalyticsRemoteDataSource
 * requires, and offers a static builder for event request parameters.
 */
package app.petrol.analytics

import app.network.HeadersProvider
import app.network.body.ApiRequest
import retrocache.RetroCacheManager
import app.petrol.service.PetrolAnalyticsService

class PetrolAnalyticsTracker(
    override val analyticsService: PetrolAnalyticsService,
    override val cache: HeadersProvider,
    override val retroCacheManager: RetroCacheManager,
) : PetrolAnalyticsRemoteDataSource {
    companion object {
        /**
         * Sets the shared request method, adds the three required params, then each optional one
         * only when non-null; with historyPriceId = "7" and id = null the request carries liters,
         * manual_sale, total_price and history_price_id only.
         */
        fun buildEventParams(
            liters: String,
            manualSale: String,
            totalPrice: String,
            id: String? = null,
            historyPriceId: String? = null,
        ): ApiRequest =
            with(ApiRequest.ApiRequestBuilder()) {
                this.setMethod(ApiRequest.METHOD)
                addParam("liters", liters)
                addParam("manual_sale", manualSale)
                addParam("total_price", totalPrice)
                historyPriceId?.let { addParam("history_price_id", it) }
                id?.let { addParam("id", it) }
                build()
            }
    }

}
