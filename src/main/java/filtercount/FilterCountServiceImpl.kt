package filtercount

import app.api.FilterApi

/**
 * Asks the server for the count. Properties go comma-joined, an empty list as none. A failed call
 * or a body without data counts 0, so the search button shows no results rather than an error.
 */
class FilterCountServiceImpl(private val api: FilterApi) : FilterCountService {
    override suspend fun count(categoryId: String?, priceFrom: String?, priceTo: String?, propertyIds: List<String>): Int {
        val filters = propertyIds.joinToString(",").ifEmpty { null }
        return try {
            val response = api.getFilteredCount(categoryId, filters, null, null, priceFrom?.toIntOrNull(), priceTo?.toIntOrNull())
            if (response.isSuccessful) response.body()?.data?.count ?: 0 else 0
        } catch (e: Exception) {
            0
        }
    }
}
