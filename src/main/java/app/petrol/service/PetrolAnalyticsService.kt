/*
 * Retrofit service for the petrol-analytics endpoints: a cached overview, a chart by id, a history
 * with read, save, edit and delete, and notification settings. Each call suspends and returns
 * Retrofit's Response around BaseResponse, so callers check isSuccessful and the body themselves.
 * The history writes post a prebuilt RequestBody and get back a HistoryResponse, the same type
 * getHistory returns.
 */
package app.petrol.service

import cache.Cache
import cache.FetchStrategy
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.petrol.analytics.api.models.analytics.PetrolAnalyticsAPIModel
import ge.tnet.superapp.features.petrol.analytics.api.models.chart.PetrolAnalyticsChartAPIModel
import ge.tnet.superapp.features.petrol.analytics.api.models.history.HistoryResponse
import ge.tnet.superapp.features.petrol.analytics.api.models.notification.PetrolNotificationRequestBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

/**
 * Fuel prices: the companies' prices grouped by fuel type, one price's history for the statistics
 * chart, price alerts, and the user's fill-up history. History changes answer with the whole
 * updated history.
 */
interface PetrolAnalyticsService {

    @GET("petrol-analytics")
    @Cache(tag = "GasTrendsCache")
    suspend fun getAnalytics(
        @HeaderMap requestHeaders: Map<String, String>,
        @Tag strategy: FetchStrategy,
    ): Response<BaseResponse<PetrolAnalyticsAPIModel>>

    /**
     * The id fills the {id} path segment; this call takes no headers and no strategy.
     */
    @GET("petrol-analytics/chart/{id}")
    suspend fun getChart(
        @Path("id") id: String,
    ): Response<BaseResponse<PetrolAnalyticsChartAPIModel>>

    /**
     * Shares its path with saveHistory; only GET versus POST tells them apart.
     */
    @GET("petrol-analytics/history")
    suspend fun getHistory(
        @Tag strategy: FetchStrategy,
    ): Response<BaseResponse<HistoryResponse>>

    @POST("petrol-analytics/history")
    suspend fun saveHistory(
        @Body body: RequestBody,
    ): Response<BaseResponse<HistoryResponse>>

    /**
     * Edit and delete use their own sub-paths under history, each with a body built by the caller.
     */
    @POST("petrol-analytics/history/edit")
    suspend fun editHistory(
        @Body body: RequestBody,
    ): Response<BaseResponse<HistoryResponse>>

    @POST("petrol-analytics/history/delete")
    suspend fun deleteHistory(
        @Body body: RequestBody,
    ): Response<BaseResponse<HistoryResponse>>

    /**
     * The answer is typed BaseResponse<Any>, so no typed payload comes back.
     */
    @POST("petrol-analytics/notifications")
    suspend fun setNotification(
        @HeaderMap requestHeaders: Map<String, String>,
        @Body body: PetrolNotificationRequestBody,
    ): Response<BaseResponse<Any>>
}
