package petrol.analytics.repository

import ge.tnet.superapp.features.petrol.analytics.api.models.history.HistoryItemResponse
import ge.tnet.superapp.features.petrol.analytics.api.models.history.HistoryResponse
import petrol.chart.PetrolChart
import petrol.state.PetrolAnalyticsStateModel
import petrol.state.PetrolItemStateModel

/**
 * Fuel prices and the user's fill-up history. Every call reports failure inside the returned
 * Result; reads with forceRefresh false may be answered from the cache.
 */
interface FuelHistoryRepository {
    suspend fun getGasTrends(forceRefresh: Boolean): Result<PetrolAnalyticsStateModel>
    suspend fun getSinglePetrolItem(id: String): Result<PetrolItemStateModel?>
    suspend fun getChartData(id: String): Result<PetrolChart>
    suspend fun getUserHistory(forceRefresh: Boolean): Result<HistoryResponse>
    suspend fun getPetrolUserHistory(id: String): Result<HistoryItemResponse?>
    suspend fun saveToUserHistory(date: String, brand: String, fuelType: String, station: String): Result<HistoryResponse>
    suspend fun deleteHistoryItem(id: String): Result<HistoryResponse>
    suspend fun editHistoryItem(id: String, brand: String, fuelType: String, station: String, date: String): Result<HistoryResponse>
    suspend fun setPetrolNotification(type: Int, itemId: String): Result<Any>
}
