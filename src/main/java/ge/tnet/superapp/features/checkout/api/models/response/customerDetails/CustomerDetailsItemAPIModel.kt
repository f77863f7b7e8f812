/*
 * Models one entry: a payload key, a nullable value, a placeholder, field and data types and
 * validation strings, with snake_case JSON keys mapped to camelCase properties.
 */
package ge.tnet.superapp.features.checkout.api.models.response.customerDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CustomerDetailsItemAPIModel(
  @Json(name = "payload_key") val payloadKey: String,
  val value: String?,
  val placeholder: String,
  @Json(name = "field_type") val fieldType: String,
  @Json(name = "data_type") val dataType: String,
  @Json(name = "field_validations") val fieldValidations: List<String>,
)
