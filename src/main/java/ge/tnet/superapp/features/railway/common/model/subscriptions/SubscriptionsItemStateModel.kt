package ge.tnet.superapp.features.railway.common.model.subscriptions

/**
 * UI model for a single subscription row in the subscriptions list.
 */
data class SubscriptionsItemStateModel(
    val id: String,
    val direction: String,
    val date: String,
    val isAvailable: Boolean,
)
