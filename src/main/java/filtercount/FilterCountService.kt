package filtercount

/** What the filter event delegates hold the count service as. */
interface FilterCountSource

/**
 * Counts the products a listing would show under the chosen filters: the category, a price range
 * and the selected property ids. The filter screens show it on their search button.
 */
interface FilterCountService : FilterCountSource {
    suspend fun count(categoryId: String?, priceFrom: String?, priceTo: String?, propertyIds: List<String>): Int
}
