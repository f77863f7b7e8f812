/*
 * Serves product categories from a ProductCategoriesCache while the cached data is younger than
 * its TTL, and otherwise from ProductCategoriesService. A successful fetch refills the cache.
 * Expired entries are cleared before the network call, so a failed fetch leaves the cache empty.
 * HTTP failures and responses without data come back as Result.failure, carrying the error body
 * text or "Unknown".
 */
package product.categories.repository

import ge.tnet.superapp.features.product.categories.api.models.ProductCategoriesResponse
import service.ProductCategoriesService
import timber.log.Timber
import java.util.Date
import kotlin.math.abs

internal class ProductCategoriesRepository(
    private val productCategoriesService: ProductCategoriesService,
    private val cache: ProductCategoriesCache
) : ProductCategoriesDataSource {

    override suspend fun categories(forceRefresh: Boolean): Result<ProductCategoriesResponse> {
        val timestamp = cache.timestamp
        val ttl = cache.ttlMillis
        val cachedItems = cache.items
        val cachedTitle = cache.title

        // Check if cached data exists and is not expired
        val cachedResponse = when {
            timestamp == null -> {
                Timber.tag("DashboardLocalDataSource")
                Timber.d("TimeStamp is null")
                ProductCategoriesResponse("", emptyList())
            }
            else -> {
                // abs also treats a timestamp lying in the future as elapsed time; data stored six
                // minutes ago gives 360000 ms, which is over the 300000 ms limit and counts as
                // expired.
                val duration = abs(timestamp.time - Date().time)
                when {
                    duration > ttl -> {
                        Timber.tag("DashboardLocalDataSource")
                        Timber.d("Duration is off limit. Dur: [${duration}ms]. Limit [${ttl}ms]")
                        cachedItems.clear()
                        // Resetting the timestamp sends the next call down the null branch, but
                        // the old title is kept until a fetch replaces it.
                        cache.timestamp = null
                        ProductCategoriesResponse("", emptyList())
                    }
                    else -> {
                        Timber.tag("DashboardLocalDataSource")
                        Timber.v("Returning " + cachedItems.size + " cached items")
                        // toList copies the items, so later clear and addAll calls on cache.items
                        // do not change a list that has already been returned.
                        ProductCategoriesResponse(cachedTitle ?: "", cachedItems.toList())
                    }
                }
            }
        }

        // Return cached data if it exists and is not empty
        if (cachedResponse.items.isNotEmpty() && !forceRefresh) {
            return Result.success(cachedResponse)
        }

        // The network is reached when the cache is missing, expired or empty, or when forceRefresh
        // is true.
        val response = productCategoriesService.getProductCategories()

        return if (response.isSuccessful) {
            val data = response.body()?.data
            // A successful response with no data is still a failure; the error body is usually
            // absent on success, so the message is then "Unknown".
            if (data != null) {
                val items = data.items
                cache.title = data.title
                cache.items.clear()
                cache.items.addAll(items)
                cache.timestamp = Date() // Set the timestamp to the current date/time
                Timber.tag("DashboardLocalDataSource")
                Timber.v("Stored " + cache.items.size + " items into cache at " + cache.timestamp)
                Result.success(data)
            } else {
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } else {
            Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
        }
    }
}
