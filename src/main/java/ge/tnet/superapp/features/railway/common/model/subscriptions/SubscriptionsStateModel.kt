package ge.tnet.superapp.features.railway.common.model.subscriptions

/**
 * UI model for the subscriptions screen: the form fields and the existing subscriptions.
 */
data class SubscriptionsStateModel(
    val form: List<SubscriptionsFormItemStateModel>,
    val subscriptions: List<SubscriptionsItemStateModel>,
)
