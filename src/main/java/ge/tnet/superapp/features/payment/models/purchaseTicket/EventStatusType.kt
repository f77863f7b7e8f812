/*
 * Status values for EventStatus keys, which Moshi's built-in enum adapter reads and writes by
 * their lowercase @Json names.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EventStatusType {
  @Json(name = "pending")
  PENDING,
  @Json(name = "success")
  SUCCESS,
  @Json(name = "error")
  ERROR,
  @Json(name = "cancel")
  CANCEL;
}
