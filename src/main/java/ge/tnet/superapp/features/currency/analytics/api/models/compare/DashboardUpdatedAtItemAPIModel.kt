package ge.tnet.superapp.features.currency.analytics.api.models.compare

/**
 * One line of the updated_at dashboard section.
 */
data class DashboardUpdatedAtItemAPIModel(
    val id: String,
    val title: String,
)
