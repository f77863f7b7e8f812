/*
 * Describes one checkout details entry as JSON carries it; every property is nullable with a null
 * default, so any subset of keys decodes, and snake_case names match the JSON keys directly.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailsDataModel(
  val field: DetailsField? = null,
  val value: String? = null,
  val placeholder: String? = null,
  val field_type: String? = null,
  val field_sub_type: String? = null,
  val field_validations: List<String>? = null,
  val additional_data: DetailsAdditionalDataModel? = null,
  /* Delivery Options Extra Fields */
  val checked: Boolean? = null,
  val delivery_date: String? = null,
  val delivery_price: String? = null,
  val title: String? = null,
  val description: String? = null,
)
