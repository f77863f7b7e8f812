/*
 * Message kinds for EventType keys. Moshi's built-in enum adapter maps each constant to its @Json
 * name, for example WRONG_QUEUE_TOKEN to wrongQueueToken, and rejects any other string.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EventType {
  @Json(name = "reservation")
  RESERVATION,
  @Json(name = "unreservation")
  UNRESERVATION,
  @Json(name = "clear")
  CLEAR,
  @Json(name = "error")
  ERROR,
  @Json(name = "getEvent")
  GET_EVENT,
  @Json(name = "getInternational")
  GET_INTERNATIONAL,
  @Json(name = "getMap")
  GET_MAP,
  @Json(name = "finishReservation")
  FINISH_RESERVATION,
  @Json(name = "timeout")
  TIMEOUT,
  @Json(name = "wrongQueueToken")
  WRONG_QUEUE_TOKEN;
}
