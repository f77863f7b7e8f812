package ge.tnet.superapp.features.currency.analytics.api.models.compare

import oj.j_2
import oj.l_2

/**
 * The JSON key is "notification_type"; state is a plain Int with no default, so both keys are
 * required.
 */
@l_2(generateAdapter = true)
public data class CurrencyNotificationRequestBody(
  @j_2(name = "notification_type") val notificationType: String,
  val state: Int,
)
