/*
 * Models an object with an id, a title and a list of item entries.
 */
package ge.tnet.superapp.features.checkout.api.models.response.customerDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CustomerDetailsResponse(
  val id: String,
  val title: String,
  val items: List<CustomerDetailsItemAPIModel>,
)
