package ge.tnet.superapp.features.railway.common.model.subscriptions

/**
 * UI model for a single subscriptions form field.
 */
data class SubscriptionsFormItemStateModel(
    val id: String,
    val label: String,
    val placeholder: String?,
    val value: String?,
    val icon: String,
    val dataKey: SubscriptionsFormItemType,
)
