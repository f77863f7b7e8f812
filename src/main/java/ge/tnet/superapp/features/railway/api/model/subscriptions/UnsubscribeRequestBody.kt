/*
 * Single-field object whose subscriptionId is written to JSON as subscription_id.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsubscribeRequestBody(
    @Json(name = "subscription_id")
    val subscriptionId: String,
)
