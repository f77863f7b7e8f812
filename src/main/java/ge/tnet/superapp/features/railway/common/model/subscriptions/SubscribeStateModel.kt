package ge.tnet.superapp.features.railway.common.model.subscriptions

/**
 * UI model for a subscribe result with its availability, header and content.
 */
data class SubscribeStateModel(
    val id: String,
    val isAvailable: Boolean,
    val header: String,
    val content: String,
)
