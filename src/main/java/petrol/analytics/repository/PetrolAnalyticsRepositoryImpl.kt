/*
 * Wraps a remote petrol analytics service in suspend calls that return Result. Successful
 * responses become screen, chart or history models, and unsuccessful ones become
 * PetrolError.ServerError carrying the error body text or "Unknown". Trend and history reads use
 * cached data unless forceRefresh is set, and the single-item lookups search those cache-allowed
 * reads by id. History writes drop the "GasHistoryCache" entry and a successful notification
 * change drops "GasTrendsCache", so the next read of that data is not served from the removed
 * entry. Exceptions inside the try blocks, including those from !! on a missing body or data, come
 * back as Result.failure.
 */
package petrol.analytics.repository

import cache.FetchStrategy
import app.petrol.analytics.PetrolAnalyticsRemoteDataSource
import ge.tnet.superapp.features.petrol.analytics.api.models.history.HistoryItemResponse
import ge.tnet.superapp.features.petrol.analytics.api.models.history.HistoryResponse
import ge.tnet.superapp.features.petrol.analytics.api.models.notification.PetrolNotificationRequestBody
import notification.NotificationManager
import okhttp3.MultipartBody
import petrol.analytics.mapper.toScreenState
import petrol.chart.PetrolChart
import petrol.chart.toPetrolChart
import petrol.error.PetrolError
import petrol.state.PetrolAnalyticsStateModel
import petrol.state.PetrolItemStateModel
import preferences.AppPreferences

/**
 * Holds no state of its own; every call goes through the remote data source, and only trend
 * mapping also reads preferences and the notification manager.
 */
class PetrolAnalyticsRepositoryImpl(
    private val appPreferences: AppPreferences,
    private val remoteDataSource: PetrolAnalyticsRemoteDataSource,
    private val notificationManager: NotificationManager,
) : FuelHistoryRepository {

    override suspend fun getGasTrends(forceRefresh: Boolean): Result<PetrolAnalyticsStateModel> {
        return try {
            val headers = remoteDataSource.cache.createContext(true)
            // forceRefresh true maps to FetchStrategy.ForceRefresh, false to
            // FetchStrategy.CacheAllowed.
            val response = remoteDataSource.analyticsService.getAnalytics(headers,  if(forceRefresh) FetchStrategy.ForceRefresh else FetchStrategy.CacheAllowed)
            if (response.isSuccessful()) {
                // The banner id and notification flag are read when the response is mapped, so a
                // cached response still gets the current values.
                Result.success(
                    response.body()!!.data!!.toScreenState(
                        appPreferences.getBannerId(),
                        notificationManager.isEnabled
                    )
                )
            } else {
                // When the response has no error body, the message is "Unknown".
                Result.failure(PetrolError.ServerError(response.errorBody()?.toString() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getSinglePetrolItem(id: String): Result<PetrolItemStateModel?> {
        // Always cache-allowed, so looking up one item does not force a trends fetch.
        val trends = getGasTrends(false)
        val state = trends.getOrNull()
        if (state != null) {
            // Searches the items of every trend group in order and takes the first with this
            // itemId. For example, groups [A,B] and [C] with id "C" give C. A missing id or null
            // trends gives success(null), not a failure.
            return Result.success(state.trends?.flatMap { it.items }?.firstOrNull { it.itemId == id })
        } else {
            // Trends could not be loaded: request them again to report the server error
            return try {
                // Asks for the trends again only to build an error for the caller.
                val response = remoteDataSource.analyticsService.getAnalytics(
                    requestHeaders = remoteDataSource.cache.createContext(true),
                    strategy = FetchStrategy.CacheAllowed,
                )
                // This branch returns a failure whatever the second response's status; a null
                // error body gives "Unknown".
                Result.failure(PetrolError.ServerError(response.errorBody()?.toString() ?: "Unknown"))
            } catch (e: Exception) {
                // If the retry throws, the error from the first trends load is preferred, and the
                // retry's exception is used only when that is null.
                Result.failure(trends.exceptionOrNull() ?: e)
            }
        }
    }

    override suspend fun getChartData(id: String): Result<PetrolChart> {
        return try {
            // Unlike the other reads, this call passes no fetch strategy or headers.
            val response = remoteDataSource.analyticsService.getChart(id)
            if (response.isSuccessful()) {
                Result.success(response.body()!!.data!!.toPetrolChart())
            } else {
                Result.failure(PetrolError.ServerError(response.errorBody()?.toString() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getUserHistory(forceRefresh: Boolean): Result<HistoryResponse> {
        return try {
            val response = remoteDataSource.analyticsService.getHistory(
                if(forceRefresh) FetchStrategy.ForceRefresh else FetchStrategy.CacheAllowed
            )
            if (response.isSuccessful()) {
                Result.success(response.body()!!.data!!)
            } else {
                Result.failure(PetrolError.ServerError(response.errorBody()?.toString() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getPetrolUserHistory(id: String): Result<HistoryItemResponse?> {
        val historyResult = getUserHistory(false)
        val history = historyResult.getOrNull()
        if (history != null) {
            // Returns success(null) when the history list is null or no entry has this id.
            return Result.success(history.history?.firstOrNull { it.id == id })
        } else {
            // History could not be loaded: request it again to report the server error
            return try {
                val response = remoteDataSource.analyticsService.getHistory(FetchStrategy.CacheAllowed)
                Result.failure(PetrolError.ServerError(response.errorBody()?.toString() ?: "Unknown"))
            } catch (e: Exception) {
                Result.failure(historyResult.exceptionOrNull() ?: e)
            }
        }
    }

    override suspend fun saveToUserHistory(
        date: String,
        brand: String,
        fuelType: String,
        station: String
    ): Result<HistoryResponse> {
        return try {
            // A null id is passed for a new entry, while editHistoryItem passes the entry's id to
            // the same builder.
            val body = PetrolAnalyticsRemoteDataSource.createHistoryBody(
                brand, fuelType, station,
                null,
                date
            )
            val response = remoteDataSource.analyticsService.saveHistory(body)
            // The cache entry is removed before the status is checked, so a rejected save also
            // clears it.
            remoteDataSource.retroCacheManager.remove("GasHistoryCache")
            if (response.isSuccessful()) {
                Result.success(response.body()!!.data!!)
            } else {
                Result.failure(PetrolError.ServerError(response.errorBody()?.toString() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteHistoryItem(id: String): Result<HistoryResponse> {
        return try {
            // Sends the id as the only field of a multipart form.
            val response = remoteDataSource.analyticsService.deleteHistory(
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("id", id)
                    .build()
            )
            // As with saving, the history cache is cleared whatever the response status.
            remoteDataSource.retroCacheManager.remove("GasHistoryCache")
            if (response.isSuccessful()) {
                Result.success(response.body()!!.data!!)
            } else {
                Result.failure(PetrolError.ServerError(response.errorBody()?.toString() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun editHistoryItem(
        id: String,
        brand: String,
        fuelType: String,
        station: String,
        date: String
    ): Result<HistoryResponse> {
        return try {
            val body = PetrolAnalyticsRemoteDataSource.createHistoryBody(
                brand, fuelType, station,
                id,
                date
            )
            val response = remoteDataSource.analyticsService.editHistory(body)
            // Cleared before the status check, like save and delete.
            remoteDataSource.retroCacheManager.remove("GasHistoryCache")
            if (response.isSuccessful()) {
                Result.success(response.body()!!.data!!)
            } else {
                Result.failure(PetrolError.ServerError(response.errorBody()?.toString() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setPetrolNotification(
        type: Int,
        itemId: String
    ): Result<Any> {
        // Built outside the try, so an exception here is not turned into a Result.failure.
        val body = PetrolNotificationRequestBody(itemId, type)
        try {
            val headers = remoteDataSource.cache.createContext(true)
            val response = remoteDataSource.analyticsService.setNotification(headers, body)
            if (response.isSuccessful()) {
                // Trend data is cleared only on success, unlike the history writes above. The next
                // getGasTrends call then does not reuse the removed entry, and its notification
                // state comes from a new fetch.
                remoteDataSource.retroCacheManager.remove("GasTrendsCache")
                return Result.success(response.body()!!.data!!)
            } else {
                return Result.failure(PetrolError.ServerError(response.errorBody()?.toString() ?: "Unknown"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
