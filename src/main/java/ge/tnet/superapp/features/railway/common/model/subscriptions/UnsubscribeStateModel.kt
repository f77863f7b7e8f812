package ge.tnet.superapp.features.railway.common.model.subscriptions

/**
 * UI model for an unsubscribe result with an optional calendar date.
 */
data class UnsubscribeStateModel(
    val message: String,
    val calendarDate: String?,
)
