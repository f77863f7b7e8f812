/*
 * Lists the allowed reservation detail subtypes, each tied by @Json to its hyphenated JSON string.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class ReservationDetailsValueAPISubType {
  @Json(name = "user-template-cars")
  USER_TEMPLATE_CARS,
  @Json(name = "manufacturer-picker")
  MANUFACTURER_PICKER,
  @Json(name = "models-picker")
  MODELS_PICKER;
}
