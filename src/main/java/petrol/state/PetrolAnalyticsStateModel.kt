/*
 * Groups the analytics content into filters, an optional banner, a notification setting, the
 * current petrol items and trend groups.
 */
package petrol.state

import banner.RemovableBannerComponentStateModel
import filters.CategoryFilter

/**
 * banner is the only nullable field here, so a null value carries no banner data.
 */
data class PetrolAnalyticsStateModel(
    val categoryFilters: List<CategoryFilter>,
    val banner: RemovableBannerComponentStateModel?,
    val notification: NotificationStateModel,
    val petrolItems: List<PetrolItemStateModel>,
    val trends: List<TrendsStateModel>,
    val lastUpdateDate: String,
)
