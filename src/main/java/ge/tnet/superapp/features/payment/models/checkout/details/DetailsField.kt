/*
 * Lists the detail field kinds; with no generated adapter, Moshi's built-in enum adapter matches
 * each constant by its @Json name and rejects unknown strings.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DetailsField {
  @Json(name = "email") EMAIL,
  @Json(name = "first_name") FIRST_NAME,
  @Json(name = "last_name") LAST_NAME,
  /**
   * The wire name is "phone", so renaming PHONE_NUMBER leaves the JSON unchanged.
   */
  @Json(name = "phone") PHONE_NUMBER,
  @Json(name = "personal_id") PERSONAL_ID,
  @Json(name = "personal_number") PERSONAL_NUMBER,
  // ... Extra custom Data
  @Json(name = "city") CITY,
  @Json(name = "district") DISTRICT,
  @Json(name = "street") STREET,
  @Json(name = "floor") FLOOR,
  @Json(name = "address_id") ADDRESS_ID,
  ;
}
