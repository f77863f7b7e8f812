package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key is "notification_type"; state is a plain Int with no default, so both keys are
 * required.
 */
@JsonClass(generateAdapter = true)
public data class CurrencyNotificationRequestBody(
  @Json(name = "notification_type") val notificationType: String,
  val state: Int,
)
