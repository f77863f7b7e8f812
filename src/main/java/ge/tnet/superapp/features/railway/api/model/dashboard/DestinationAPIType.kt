/*
 * Lists destination types read from JSON; the single constant maps from the string
 * railway_notification_subscription.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DestinationAPIType {
    @Json(name = "railway_notification_subscription")
    RAILWAY_NOTIFICATION_SUBSCRIPTION
}
