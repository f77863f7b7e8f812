package petrol.item

import badge.BadgeComponentConfiguration

/**
 * What one fuel price card (app/product/ProductScreen.kt ProductSection) draws: the company's image
 * and name, the price, an optional badge, the best-price look, and a placeholder while loading.
 */
data class PetrolItemComponentStateModel(
    val itemId: String,
    val title: String,
    val imageUrl: String,
    val price: Double,
    val badge: BadgeComponentConfiguration?,
    val isBestPrice: Boolean,
    val selfServicePrice: Double?,
    val displayPlaceholder: Boolean,
)
