/*
 * Top-level subscriptions payload: the form item list and the subscription list, both required.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionsResponse(
    val form: List<SubscriptionsFormItemAPIModel>,
    val subscriptions: List<SubscriptionsItemAPIModel>,
)
